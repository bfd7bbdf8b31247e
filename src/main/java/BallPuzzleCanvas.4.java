import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.World;
import javax.microedition.media.PlayerListener;

/**
 * Game screen that drives the whole app from key input: a two-choice start prompt, the main menu
 * and its sub-screens, level selection, the 3D glass-board game and the result screens. Which
 * screen is live is kept in screenState, which sub-screen in menuSelection, and the highlighted
 * menu row is read straight from menuBarSprite's Y position, so those pixel values act as state
 * and must match exactly.
 */
public final class BallPuzzleCanvas extends GameCanvas implements Runnable, PlayerListener {
    private BuildF mainApp;
    private Thread gameThread;
    /**
     * Nine glass slots for the 3x3 levels, indexed row * 3 + column. Only one of the three grids
     * is kept loaded at a time, and a non-null slot 0 is the only test used to tell whether a grid
     * is loaded.
     */
    private MeshSlotTransform[] glassGrid3x3 = new MeshSlotTransform[9];
    /**
     * Sixteen slots for the 4x4 levels, indexed row * 4 + column; dropped whenever a 3x3 or 5x5
     * level starts.
     */
    private MeshSlotTransform[] glassGrid4x4 = new MeshSlotTransform[16];
    /**
     * Twenty-five slots for the 5x5 levels, indexed row * 5 + column; dropped whenever a 3x3 or
     * 4x4 level starts.
     */
    private MeshSlotTransform[] glassGrid5x5 = new MeshSlotTransform[25];
    private Graphics3D graphics3D;
    private TranslationTransform boardTransform3;
    private TranslationTransform ballRenderer;
    private TranslationTransform ballistaPart1;
    private TranslationTransform ballistaPart2;
    private TranslationTransform ballistaPart3;
    /**
     * Board mesh whose first appearance gets a new texture on every level start. It must already
     * be set before any level is chosen, because no level block checks it for null.
     */
    private Mesh boardMesh;
    /**
     * Despite the name, this holds the crack mesh used with the 3x3 grid. It is cleared together
     * with glassGrid3x3 so the two are always loaded or dropped as a pair.
     */
    private Mesh blockerMesh;
    private Mesh crackMesh4x4;
    private Mesh crackMesh5x5;
    private Texture2D boardTexture;
    private Appearance boardAppearance;
    /**
     * Raised by one on each FIRE press during play. Nothing in this handler resets it.
     */
    private int ballStage = 0;
    /**
     * Set per level on entry: 22, 20, 18 for levels 1 to 3; 40, 38, 34 for levels 4 to 6; 69, 65,
     * 60, 55 for levels 7 to 10. It keeps 99 until a level is chosen.
     */
    private int ballCountdown = 99;
    /**
     * Always derived as ballCountdown minus a per-row base of 18, 32 or 50. For example level 1
     * gives 22 - 18 = 4, level 3 gives 0, and level 7 gives 69 - 50 = 19.
     */
    private int levelExtraSteps = 0;
    private Sprite helpSprite;
    private Sprite aboutTextSprite;
    private Sprite controlTextSprite;
    private Sprite creditsSprite;
    private Sprite helpSprite2;
    private Sprite menuButtonSprite;
    private Sprite backButtonSprite;
    private Sprite backSprite;
    private Sprite soundMeterSprite;
    private Sprite instructionSprite;
    private Sprite background2;
    private Sprite menuBarSprite;
    private Sprite buttonSpriteA;
    private Sprite buttonSpriteC;
    private Sprite buttonSpriteD;
    private Sprite buttonSpriteE;
    /**
     * Sub-screen inside the main menu: 0 is the main list, 1 level select, 2 the screen built from
     * the settings images, 3 the instructions list, 4 and 5 its two pages, and 7 the about text.
     * Up and down are ignored on 2, 4, 5 and 7.
     */
    private int menuSelection = 0;
    /**
     * 1 is the start prompt, 2 the menu, 3 play, 4 and 5 the result screens, and 405 the warning
     * shown when the link request fails.
     */
    private int screenState;
    /**
     * When set, the next level start calls resetGame before play begins. Leaving a result screen
     * or opening a menu entry while resultShown is set raises it.
     */
    private boolean restartRequested = false;
    /**
     * While true the main menu offers an extra row at Y 35 that goes back into play, so the up
     * limit becomes 35 instead of 66.
     */
    private boolean resultShown = false;
    /**
     * Level number 1 to 10 of the board now in play; only written when a level starts.
     */
    private int boardIndex = 0;
    /**
     * Grid size of the running level: 1 for 3x3, 2 for 4x4, 3 for 5x5.
     */
    private int levelType;
    /**
     * Lock flag shown by barrierOne. 1 makes the barrier sprite visible and refuses level 2; 0
     * lets level 2 start. Each later flag locks the level one above its own number in the same
     * way, so barrierNineRaised guards level 10.
     */
    private int barrierOneRaised;
    private int barrierTwoRaised;
    private int barrierThreeRaised;
    private int barrierFourRaised;
    private int barrierFiveRaised;
    private int barrierSixRaised;
    private int barrierSevenRaised;
    private int barrierEightRaised;
    private int barrierNineRaised;
    /**
     * The in-game direction and action flags below are only ever set to true in this handler,
     * never cleared here.
     */
    private boolean leftHeld;
    private boolean rightHeld;
    private boolean downPressed;
    private boolean downHeld;
    private boolean fireHeld;
    private boolean ninePressed;
    private boolean ballLaunched2;
    private Sprite aimSprite;
    private Sprite looseSprite;
    private Sprite lastWinSprite;
    private Sprite barrierOne;
    private Sprite barrierTwo;
    private Sprite barrierThree;
    private Sprite barrierFour;
    private Sprite barrierFive;
    private Sprite ballSprite;
    private Sprite barrierSeven;
    private Sprite bannerSprite;
    private Sprite barrierNine;
    /**
     * Key-value settings passed to VservManager. A fresh table is built on each right soft key
     * press on a result screen, replacing the previous one.
     */
    static Hashtable configHashTable;

    /**
     * Key dispatcher for every screen. The left soft key and FIRE carry two nearly identical
     * copies of the menu and level-loading logic, so any change to one copy has to be made in the
     * other as well.
     */
    protected final void keyPressed(int keyCode) {
        // Read once before any branch. The game actions compared below are the MIDP Canvas
        // constants UP = 1, LEFT = 2, RIGHT = 5, DOWN = 6 and FIRE = 8.
        int gameAction = this.getGameAction(keyCode);

        // There is no return after these number keys, so the same key press still runs through the
        // soft-key and game-action checks below.
        if (keyCode == Canvas.KEY_NUM3 && screenState == 3) {
            fireHeld = true;
            System.out.println("Number 3 pressed");
        } else if (keyCode == Canvas.KEY_NUM9 && screenState == 3) {
            ninePressed = true;
            System.out.println("Number 9 pressed");
        }

        // left soft key
        if (keyCode == -6) {
            // Start prompt with two rows at Y 120 and 151. The chosen row sets the sound meter
            // before the menu opens.
            if (screenState == 1) {
                // Row 120 sets the meter to its top frame 10, row 151 to frame 0. soundMeterSprite
                // must already exist here, since nothing on this path creates it.
                if (menuBarSprite.getY() == 120) {
                    soundMeterSprite.setFrame(10);
                } else if (menuBarSprite.getY() == 151) {
                    soundMeterSprite.setFrame(0);
                }
                // The bar is centred using buttonSpriteA's width, while the FIRE copy uses the
                // bar's own width. The two give the same X only if both images are equally wide.
                menuBarSprite.setPosition((this.getWidth() - buttonSpriteA.getWidth()) / 2, 66);
                this.buttonSpriteA.setPosition((this.getWidth() - buttonSpriteA.getWidth()) / 2, 87);
                backButtonSprite.setPosition(0, this.getHeight() - backButtonSprite.getHeight());
                menuButtonSprite.setPosition(this.getWidth() - menuButtonSprite.getWidth(), this.getHeight() - menuButtonSprite.getHeight());
                // The main menu opens on row 66, the first row when there is no game to resume.
                screenState = 2;
                menuSelection = 0;
                return;
            }
            // Main menu. The bar's Y value picks the entry: 35 resume, 66 levels, 97 settings, 128
            // instructions, 159 about, 190 exit.
            if (screenState == 2) {
                if (menuSelection == 0) {
                    // Y 35 can only be reached while resultShown is true, because the up limit is
                    // 35 only then.
                    if (menuBarSprite.getY() == 35) {
                        // Menu images are released before sound starts and play resumes. No
                        // resetGame happens on this path, so the paused game carries on.
                        unloadMenu();
                        mainApp.resumeRequest();
                        initSound();
                        screenState = 3;
                        // The menu background is not drawn during play and is dropped to save
                        // memory. The result screens load it again.
                        background2 = null;
                        System.gc();
                        resultShown = false;
                        // The bar and highlight are put back on the first regular row, so the next
                        // menu visit starts at 66 and 87.
                        menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                        buttonSpriteA.setPosition(buttonSpriteA.getX(), 87);
                        return;
                    }
                    if (menuBarSprite.getY() == 66) {
                        // Opening any menu entry while a game can still be resumed gives up that
                        // game. The resume row disappears and the next level start is forced
                        // through resetGame.
                        if (resultShown) {
                            resultShown = false;
                            restartRequested = true;
                        }
                        // The 3D glass is freed before the menu images are loaded, so both sets
                        // are never held in memory together.
                        releaseGlassGrids();
                        // Level-select sprites are created once. A null barrierOne is the only
                        // sign they are missing, so all eleven sprites are built together in this
                        // block.
                        if (barrierOne == null) {
                            try {
                                buttonSpriteE = new Sprite(Image.createImage("/res/menu/level.png"));
                                barrierOne = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierTwo = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierThree = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierFour = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierFive = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                ballSprite = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierSeven = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                bannerSprite = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierNine = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                buttonSpriteD = new Sprite(Image.createImage("/res/menu/frame.png"));
                                // The selection frame starts on level 1 at (24, 71). That X is the
                                // value the level-1 branch tests.
                                buttonSpriteD.setPosition(24, 71);
                                buttonSpriteE.setPosition(15, 41);
                                // Each barrier sits 3 or 4 px right of the frame X for the level
                                // it locks. For example barrierOne at 60 covers the level-2 cell
                                // at 56, and barrierTwo at 91 covers level 3 at 88.
                                this.barrierOne.setPosition(60, 67);
                                this.barrierTwo.setPosition(91, 67);
                                // Second row: barriers at 128, 160 and 191 cover levels 4, 5 and
                                // 6, whose frame X values are 124, 156 and 188.
                                this.barrierThree.setPosition(128, 149);
                                this.barrierFour.setPosition(160, 149);
                                this.barrierFive.setPosition(191, 149);
                                // Third row: ballSprite, barrierSeven, bannerSprite and
                                // barrierNine cover levels 7 to 10 at frame X 44, 76, 108 and 140.
                                this.ballSprite.setPosition(48, 231);
                                this.barrierSeven.setPosition(80, 231);
                                this.bannerSprite.setPosition(111, 231);
                                this.barrierNine.setPosition(143, 231);
                            }
                            catch (IOException ioException2) {
                                ioException2.printStackTrace();
                            }
                        }
                        // Visibility is refreshed on every visit, not only on first load, so that
                        // a lock flag changed since the last visit shows up.
                        barrierOne.setVisible(barrierOneRaised == 1);
                        barrierTwo.setVisible(barrierTwoRaised == 1);
                        barrierThree.setVisible(barrierThreeRaised == 1);
                        barrierFour.setVisible(barrierFourRaised == 1);
                        barrierFive.setVisible(barrierFiveRaised == 1);
                        ballSprite.setVisible(barrierSixRaised == 1);
                        barrierSeven.setVisible(barrierSevenRaised == 1);
                        bannerSprite.setVisible(barrierEightRaised == 1);
                        barrierNine.setVisible(barrierNineRaised == 1);
                        // The bar moves to Y 97, the first row of level cells, which the
                        // level-select branch below reads as row 1.
                        menuBarSprite.setPosition(menuBarSprite.getX(), 97);
                        buttonSpriteA.setPosition(buttonSpriteA.getX(), 137);
                        menuSelection = 1;
                        return;
                    }
                    // Settings entry. It is built once and keyed on helpSprite being null.
                    if (menuBarSprite.getY() == 97) {
                        menuSelection = 2;
                        if (resultShown) {
                            resultShown = false;
                            restartRequested = true;
                        }
                        releaseGlassGrids();
                        if (helpSprite == null) {
                            try {
                                instructionSprite = new Sprite(Image.createImage("/res/menu/settings.png"));
                                helpSprite = new Sprite(Image.createImage("/res/menu/sound-effect.png"));
                                // The volume bar image is cut into 100 x 20 frames. Left and right
                                // keep the frame between 0 and 10.
                                this.soundMeterSprite = new Sprite(Image.createImage("/res/volumebar.png"), 100, 20);
                                this.instructionSprite.setPosition((this.getWidth() - this.instructionSprite.getWidth()) / 2, 75);
                                this.helpSprite.setPosition((this.getWidth() - this.helpSprite.getWidth()) / 2, 130);
                                this.soundMeterSprite.setPosition((this.getWidth() - this.soundMeterSprite.getWidth()) / 2, 190);
                            }
                            catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    } else if (menuBarSprite.getY() == 128) {
                        menuBarSprite.setPosition(menuBarSprite.getX(), 85);
                        this.buttonSpriteA.setPosition(this.buttonSpriteA.getX(), 120);
                        menuSelection = 3;
                        if (resultShown) {
                            resultShown = false;
                            restartRequested = true;
                        }
                        releaseGlassGrids();
                        if (helpSprite2 == null) {
                            try {
                                backSprite = new Sprite(Image.createImage("/res/menu/instructions.png"));
                                helpSprite2 = new Sprite(Image.createImage("/res/menu/mission_controls.png"));
                                creditsSprite = new Sprite(Image.createImage("/res/menu/mission-text.png"));
                                controlTextSprite = new Sprite(Image.createImage("/res/menu/control_text.png"));
                                // This image is centred, then lifted 4 px above true centre.
                                this.helpSprite2.setPosition((this.getWidth() - this.helpSprite2.getWidth()) / 2, (this.getHeight() - this.helpSprite2.getHeight()) / 2 - 4);
                                this.backSprite.setPosition((this.getWidth() - this.backSprite.getWidth()) / 2, 70);
                                this.creditsSprite.setPosition((this.getWidth() - this.creditsSprite.getWidth()) / 2, (this.getHeight() - this.creditsSprite.getHeight()) / 2);
                                this.controlTextSprite.setPosition((this.getWidth() - this.controlTextSprite.getWidth()) / 2, (this.getHeight() - this.controlTextSprite.getHeight()) / 2);
                            }
                            catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    } else if (menuBarSprite.getY() == 159) {
                        menuSelection = 7;
                        if (resultShown) {
                            resultShown = false;
                            restartRequested = true;
                        }
                        releaseGlassGrids();
                        if (aboutTextSprite == null) {
                            try {
                                aboutTextSprite = new Sprite(Image.createImage("/res/menu/about_text.png"));
                                aboutTextSprite.setPosition((this.getWidth() - aboutTextSprite.getWidth()) / 2, (this.getHeight() - aboutTextSprite.getHeight()) / 2);
                            }
                            catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    } else if (menuBarSprite.getY() == 190) {
                        this.mainApp.destroyApp(true);
                        return;
                    }
                } else if (menuSelection == 1) {
                    // The Graphics3D singleton is fetched before any level loads, on every press
                    // in level select, even one that starts nothing.
                    graphics3D = Graphics3D.getInstance();
                    if (menuBarSprite.getY() == 97) {
                        // Level 1 has no lock check, so it can always be started.
                        if (buttonSpriteD.getX() == 24) {
                            try {
                                // Menu images are released and collected before the large 3D
                                // assets load, which keeps the heap at its lowest for the Loader
                                // calls.
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 1 loading....");
                                // Level 1 allows 22, giving an extra-step value of 22 - 18 = 4.
                                ballCountdown = 22;
                                levelExtraSteps = ballCountdown - 18;
                                // The 4x4 and 5x5 sets are dropped together with their crack mesh
                                // and transform, leaving only the 3x3 set, which the level may
                                // reuse.
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    ballistaPart2 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    ballistaPart3 = null;
                                }
                                System.gc();
                                // The new board texture is loaded before the appearance is
                                // touched. If the load throws, the outer catch leaves the old
                                // texture in place. The first Loader.load result is cast to
                                // Image2D.
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex1.png")[0]);
                                // The blending mode is first set on the texture still attached.
                                // After the swap the same mode is set again on the new texture, so
                                // the board always ends up using the new texture with that mode.
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                // The 3x3 glass is loaded only when slot 0 is empty, so moving
                                // between levels 1, 2 and 3 keeps the same meshes and positions.
                                if (glassGrid3x3[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_transperant.m3g");
                                    // the glass pieces come from the first World in the file
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            // All nine slots get the same node, the one with user
                                            // ID 5, each paired with its own index. If the file
                                            // holds no World, the slots stay null and the scale
                                            // loop below throws into the outer catch.
                                            for (int k = 0; k < 9; ++k) {
                                                glassGrid3x3[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                            }
                                            // Collecting right after the build lets the loaded
                                            // World array go while the slots keep only the found
                                            // mesh.
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 3X3 LOADED");
                                    for (int n = 0; n < 9; ++n) {
                                        // The 3x3 pieces are stretched wider on x (1.58) than on y
                                        // and z (1.5).
                                        glassGrid3x3[n].scale(1.58f, 1.5f, 1.5f);
                                    }
                                    // 3x3 layout: columns at x = -7.5, 0 and 7.5, and rows at y =
                                    // 6.8, 10.7 and 14.5, so y grows with the index row. Every
                                    // piece shares z = -69.01. Slot 4 is the centre at (0, 10.7).
                                    glassGrid3x3[0].setPosition(-7.5f, 6.8f, -69.01f);
                                    glassGrid3x3[1].setPosition(0.0f, 6.8f, -69.01f);
                                    glassGrid3x3[2].setPosition(7.5f, 6.8f, -69.01f);
                                    glassGrid3x3[3].setPosition(-7.5f, 10.7f, -69.01f);
                                    glassGrid3x3[4].setPosition(0.0f, 10.7f, -69.01f);
                                    glassGrid3x3[5].setPosition(7.5f, 10.7f, -69.01f);
                                    glassGrid3x3[6].setPosition(-7.5f, 14.5f, -69.01f);
                                    glassGrid3x3[7].setPosition(0.0f, 14.5f, -69.01f);
                                    glassGrid3x3[8].setPosition(7.5f, 14.5f, -69.01f);
                                    System.out.println("GLASS PIECES 3X3 TRANSFORMATION SET");
                                    // The same crack file is loaded for every grid size. Only the
                                    // scale on its transform changes: 1.5 for 3x3, 1.2 for 4x4,
                                    // 1.0 for 5x5.
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            blockerMesh = (Mesh) ((World) crackObjects[n]).find(5);
                                            // A fresh transform is made on each load. It holds
                                            // only the scale; no translation is set here.
                                            ballistaPart1 = new TranslationTransform();
                                            ballistaPart1.postScale(1.5f, 1.5f, 1.5f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO LOADED");
                                }
                                // The game is reset only when coming back from a result screen or
                                // from a menu that gave up a resumable game. A first start skips
                                // resetGame.
                                if (restartRequested || resultShown) {
                                    // The old thread reference is cleared before resetGame, so the
                                    // reset never sees the previous game's thread.
                                    gameThread = null;
                                    // A failed reset is only logged and the level still starts,
                                    // with whatever state the reset left behind.
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                // Sound is set up before switching to state 3, so play starts with
                                // audio ready.
                                initSound();
                                // levelType 1 marks the 3x3 grid, in step with the grid loaded
                                // above.
                                levelType = 1;
                                boardIndex = 1;
                                menuSelection = 0;
                                screenState = 3;
                                // The menu background is dropped again, since play does not draw
                                // it.
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 1 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL1 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                        // Level 2 needs barrierOneRaised == 0 and the frame at X 56, one 32 px
                        // step right of level 1.
                        if (barrierOneRaised == 0 && buttonSpriteD.getX() == 56) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 2 loading....");
                                // 20 - 18 = 2 extra steps.
                                ballCountdown = 20;
                                levelExtraSteps = ballCountdown - 18;
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    ballistaPart2 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    ballistaPart3 = null;
                                }
                                System.gc();
                                // Each level has its own board texture file. The grid and crack
                                // assets are shared across the row.
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex2.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid3x3[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_transperant.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            for (int k = 0; k < 9; ++k) {
                                                glassGrid3x3[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 3X3 LOADED");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n].scale(1.58f, 1.5f, 1.5f);
                                    }
                                    glassGrid3x3[0].setPosition(-7.5f, 6.8f, -69.01f);
                                    glassGrid3x3[1].setPosition(0.0f, 6.8f, -69.01f);
                                    glassGrid3x3[2].setPosition(7.5f, 6.8f, -69.01f);
                                    glassGrid3x3[3].setPosition(-7.5f, 10.7f, -69.01f);
                                    glassGrid3x3[4].setPosition(0.0f, 10.7f, -69.01f);
                                    glassGrid3x3[5].setPosition(7.5f, 10.7f, -69.01f);
                                    glassGrid3x3[6].setPosition(-7.5f, 14.5f, -69.01f);
                                    glassGrid3x3[7].setPosition(0.0f, 14.5f, -69.01f);
                                    glassGrid3x3[8].setPosition(7.5f, 14.5f, -69.01f);
                                    System.out.println("GLASS PIECES 3X3 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            blockerMesh = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart1 = new TranslationTransform();
                                            ballistaPart1.postScale(1.5f, 1.5f, 1.5f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                levelType = 1;
                                // This number records which of the three 3x3 levels is running.
                                boardIndex = 2;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 2 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 2 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                        // Level 3 needs barrierTwoRaised == 0 and X 88, the last cell in row 1 (24
                        // + 2 * 32).
                        if (barrierTwoRaised == 0 && buttonSpriteD.getX() == 88) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 3 loading....");
                                // 18 - 18 = 0 extra steps for level 3.
                                ballCountdown = 18;
                                levelExtraSteps = ballCountdown - 18;
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    ballistaPart2 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    ballistaPart3 = null;
                                }
                                System.gc();
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex3.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid3x3[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_transperant.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            for (int k = 0; k < 9; ++k) {
                                                glassGrid3x3[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 3X3 LOADED");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n].scale(1.58f, 1.5f, 1.5f);
                                    }
                                    glassGrid3x3[0].setPosition(-7.5f, 6.8f, -69.01f);
                                    glassGrid3x3[1].setPosition(0.0f, 6.8f, -69.01f);
                                    glassGrid3x3[2].setPosition(7.5f, 6.8f, -69.01f);
                                    glassGrid3x3[3].setPosition(-7.5f, 10.7f, -69.01f);
                                    glassGrid3x3[4].setPosition(0.0f, 10.7f, -69.01f);
                                    glassGrid3x3[5].setPosition(7.5f, 10.7f, -69.01f);
                                    glassGrid3x3[6].setPosition(-7.5f, 14.5f, -69.01f);
                                    glassGrid3x3[7].setPosition(0.0f, 14.5f, -69.01f);
                                    glassGrid3x3[8].setPosition(7.5f, 14.5f, -69.01f);
                                    System.out.println("GLASS PIECES 3X3 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            blockerMesh = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart1 = new TranslationTransform();
                                            ballistaPart1.postScale(1.5f, 1.5f, 1.5f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                levelType = 1;
                                boardIndex = 3;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 3 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 3 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                    }
                    else if (menuBarSprite.getY() == 128) {
                        // Level 4 needs barrierThreeRaised == 0 and the frame at X 124, where row
                        // 2 starts.
                        if (barrierThreeRaised == 0 && buttonSpriteD.getX() == 124) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 4 loading....");
                                // 40 - 32 = 8 extra steps.
                                ballCountdown = 40;
                                levelExtraSteps = ballCountdown - 32;
                                // A 4x4 level drops the 3x3 and 5x5 sets, which is the reverse of
                                // row 1.
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    blockerMesh = null;
                                    ballistaPart1 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    ballistaPart3 = null;
                                }
                                System.gc();
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex4.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid4x4[0] == null) {
                                    // The 4x4 pieces come from their own file; the crack mesh is
                                    // still the shared one.
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_medium.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            // Here a failure while building slots is only logged.
                                            // Slots that were not filled stay null and make the
                                            // scale loop below throw into the outer catch.
                                            try {
                                                for (int k = 0; k < 16; ++k) {
                                                    glassGrid4x4[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                }
                                            }
                                            catch (Exception ex) {
                                                System.out.println("mGameGlass4X4 exception" + ex);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 4X4 LOADED");
                                    for (int n = 0; n < 16; ++n) {
                                        // 4x4 pieces are scaled evenly at 1.5 on all axes.
                                        glassGrid4x4[n].scale(1.5f, 1.5f, 1.5f);
                                    }
                                    // 4x4 layout: columns at x = -8.5, -2.8, 2.8 and 8.5, and rows
                                    // at y = 6.5, 9.3, 12.1 and 15.0, with z = -69.01. For example
                                    // slot 6 is row 1, column 2 at (2.8, 9.3).
                                    glassGrid4x4[0].setPosition(-8.5f, 6.5f, -69.01f);
                                    glassGrid4x4[1].setPosition(-2.8f, 6.5f, -69.01f);
                                    glassGrid4x4[2].setPosition(2.8f, 6.5f, -69.01f);
                                    glassGrid4x4[3].setPosition(8.5f, 6.5f, -69.01f);
                                    glassGrid4x4[4].setPosition(-8.5f, 9.3f, -69.01f);
                                    glassGrid4x4[5].setPosition(-2.8f, 9.3f, -69.01f);
                                    glassGrid4x4[6].setPosition(2.8f, 9.3f, -69.01f);
                                    glassGrid4x4[7].setPosition(8.5f, 9.3f, -69.01f);
                                    glassGrid4x4[8].setPosition(-8.5f, 12.1f, -69.01f);
                                    glassGrid4x4[9].setPosition(-2.8f, 12.1f, -69.01f);
                                    glassGrid4x4[10].setPosition(2.8f, 12.1f, -69.01f);
                                    glassGrid4x4[11].setPosition(8.5f, 12.1f, -69.01f);
                                    glassGrid4x4[12].setPosition(-8.5f, 15.0f, -69.01f);
                                    glassGrid4x4[13].setPosition(-2.8f, 15.0f, -69.01f);
                                    glassGrid4x4[14].setPosition(2.8f, 15.0f, -69.01f);
                                    glassGrid4x4[15].setPosition(8.5f, 15.0f, -69.01f);
                                    System.out.println("GLASS PIECES 4X4 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            crackMesh4x4 = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart2 = new TranslationTransform();
                                            // The crack transform for 4x4 is scaled 1.2, smaller
                                            // than the 3x3 value of 1.5 to suit the smaller cells.
                                            ballistaPart2.postScale(1.2f, 1.2f, 1.2f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 4X4 LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                // levelType 2 marks the 4x4 grid.
                                levelType = 2;
                                boardIndex = 4;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 4 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 4 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                        // Level 5 needs barrierFourRaised == 0 and X 156, one step right of 124.
                        if (barrierFourRaised == 0 && buttonSpriteD.getX() == 156) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 5 loading....");
                                // 38 - 32 = 6 extra steps.
                                ballCountdown = 38;
                                levelExtraSteps = ballCountdown - 32;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    blockerMesh = null;
                                    ballistaPart1 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    ballistaPart3 = null;
                                }
                                System.gc();
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex5.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid4x4[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_medium.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            try {
                                                for (int k = 0; k < 16; ++k) {
                                                    glassGrid4x4[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                }
                                            }
                                            catch (Exception ex) {
                                                System.out.println("mGameGlass4X4 exception" + ex);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 4X4 LOADED");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n].scale(1.5f, 1.5f, 1.5f);
                                    }
                                    glassGrid4x4[0].setPosition(-8.5f, 6.5f, -69.01f);
                                    glassGrid4x4[1].setPosition(-2.8f, 6.5f, -69.01f);
                                    glassGrid4x4[2].setPosition(2.8f, 6.5f, -69.01f);
                                    glassGrid4x4[3].setPosition(8.5f, 6.5f, -69.01f);
                                    glassGrid4x4[4].setPosition(-8.5f, 9.3f, -69.01f);
                                    glassGrid4x4[5].setPosition(-2.8f, 9.3f, -69.01f);
                                    glassGrid4x4[6].setPosition(2.8f, 9.3f, -69.01f);
                                    glassGrid4x4[7].setPosition(8.5f, 9.3f, -69.01f);
                                    glassGrid4x4[8].setPosition(-8.5f, 12.1f, -69.01f);
                                    glassGrid4x4[9].setPosition(-2.8f, 12.1f, -69.01f);
                                    glassGrid4x4[10].setPosition(2.8f, 12.1f, -69.01f);
                                    glassGrid4x4[11].setPosition(8.5f, 12.1f, -69.01f);
                                    glassGrid4x4[12].setPosition(-8.5f, 15.0f, -69.01f);
                                    glassGrid4x4[13].setPosition(-2.8f, 15.0f, -69.01f);
                                    glassGrid4x4[14].setPosition(2.8f, 15.0f, -69.01f);
                                    glassGrid4x4[15].setPosition(8.5f, 15.0f, -69.01f);
                                    System.out.println("GLASS PIECES 4X4 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            crackMesh4x4 = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart2 = new TranslationTransform();
                                            ballistaPart2.postScale(1.2f, 1.2f, 1.2f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 4X4 LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                levelType = 2;
                                boardIndex = 5;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 5 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 5 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                        // Level 6 needs barrierFiveRaised == 0 and X 188, the last cell of row 2.
                        if (barrierFiveRaised == 0 && buttonSpriteD.getX() == 188) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 6 loading....");
                                // 34 - 32 = 2 extra steps.
                                ballCountdown = 34;
                                levelExtraSteps = ballCountdown - 32;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    blockerMesh = null;
                                    ballistaPart1 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    ballistaPart3 = null;
                                }
                                System.gc();
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex6.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid4x4[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_medium.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            try {
                                                for (int k = 0; k < 16; ++k) {
                                                    glassGrid4x4[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                }
                                            }
                                            catch (Exception ex) {
                                                System.out.println("mGameGlass4X4 exception" + ex);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 4X4 LOADED");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n].scale(1.5f, 1.5f, 1.5f);
                                    }
                                    glassGrid4x4[0].setPosition(-8.5f, 6.5f, -69.01f);
                                    glassGrid4x4[1].setPosition(-2.8f, 6.5f, -69.01f);
                                    glassGrid4x4[2].setPosition(2.8f, 6.5f, -69.01f);
                                    glassGrid4x4[3].setPosition(8.5f, 6.5f, -69.01f);
                                    glassGrid4x4[4].setPosition(-8.5f, 9.3f, -69.01f);
                                    glassGrid4x4[5].setPosition(-2.8f, 9.3f, -69.01f);
                                    glassGrid4x4[6].setPosition(2.8f, 9.3f, -69.01f);
                                    glassGrid4x4[7].setPosition(8.5f, 9.3f, -69.01f);
                                    glassGrid4x4[8].setPosition(-8.5f, 12.1f, -69.01f);
                                    glassGrid4x4[9].setPosition(-2.8f, 12.1f, -69.01f);
                                    glassGrid4x4[10].setPosition(2.8f, 12.1f, -69.01f);
                                    glassGrid4x4[11].setPosition(8.5f, 12.1f, -69.01f);
                                    glassGrid4x4[12].setPosition(-8.5f, 15.0f, -69.01f);
                                    glassGrid4x4[13].setPosition(-2.8f, 15.0f, -69.01f);
                                    glassGrid4x4[14].setPosition(2.8f, 15.0f, -69.01f);
                                    glassGrid4x4[15].setPosition(8.5f, 15.0f, -69.01f);
                                    System.out.println("GLASS PIECES 4X4 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            crackMesh4x4 = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart2 = new TranslationTransform();
                                            ballistaPart2.postScale(1.2f, 1.2f, 1.2f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 4X4 LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                levelType = 2;
                                boardIndex = 6;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 6 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 6 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                    }
                    else if (menuBarSprite.getY() == 159) {
                        // Level 7 needs barrierSixRaised == 0, the flag shown by ballSprite, and
                        // the frame at X 44, where row 3 starts.
                        if (barrierSixRaised == 0 && buttonSpriteD.getX() == 44) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 7 loading....");
                                // 69 - 50 = 19 extra steps.
                                ballCountdown = 69;
                                levelExtraSteps = ballCountdown - 50;
                                // A 5x5 level drops both the 3x3 and 4x4 sets before loading its
                                // own.
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    blockerMesh = null;
                                    ballistaPart1 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    ballistaPart2 = null;
                                }
                                System.gc();
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex7.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid5x5[0] == null) {
                                    // The 5x5 pieces are taken from the first World in this file,
                                    // all 25 slots from the node with user ID 5.
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            try {
                                                for (int k = 0; k < 25; ++k) {
                                                    glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                }
                                            }
                                            catch (Exception ex) {
                                                System.out.println("mGameGlass5X5 exception" + ex);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                    }
                                    // 5x5 layout: columns from x = -9.0 to 9.0 in steps of 4.5,
                                    // and rows from y = 5.8 to 15.0 in steps of 2.3, with z =
                                    // -69.01. Slot 12 is the centre at (0, 10.4), and the top row
                                    // at 15.0 lines up with the 4x4 top row.
                                    glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                    glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                    glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                    glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                    glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                    glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                    glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                    System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart3 = new TranslationTransform();
                                            // A scale of 1.0 leaves the 5x5 crack transform at the
                                            // mesh's own size.
                                            ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                // levelType 3 marks the 5x5 grid.
                                levelType = 3;
                                boardIndex = 7;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 7 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 7 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                        // Level 8 needs barrierSevenRaised == 0 and X 76.
                        if (barrierSevenRaised == 0 && buttonSpriteD.getX() == 76) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 8 loading....");
                                // 65 - 50 = 15 extra steps.
                                ballCountdown = 65;
                                levelExtraSteps = ballCountdown - 50;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    blockerMesh = null;
                                    ballistaPart1 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    ballistaPart2 = null;
                                }
                                System.gc();
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex8.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid5x5[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            try {
                                                for (int k = 0; k < 25; ++k) {
                                                    glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                }
                                            }
                                            catch (Exception ex) {
                                                System.out.println("mGameGlass5X5 exception" + ex);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 5X5 LOADED");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                    }
                                    glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                    glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                    glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                    glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                    glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                    glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                    glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                    System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart3 = new TranslationTransform();
                                            ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                levelType = 3;
                                boardIndex = 8;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 8 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 8 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                        // Level 9 needs barrierEightRaised == 0, the flag shown by bannerSprite,
                        // and X 108.
                        if (barrierEightRaised == 0 && buttonSpriteD.getX() == 108) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 9 loading....");
                                // 60 - 50 = 10 extra steps.
                                ballCountdown = 60;
                                levelExtraSteps = ballCountdown - 50;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    blockerMesh = null;
                                    ballistaPart1 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    ballistaPart2 = null;
                                }
                                System.gc();
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex9.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid5x5[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            try {
                                                for (int k = 0; k < 25; ++k) {
                                                    glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                }
                                            }
                                            catch (Exception ex) {
                                                System.out.println("mGameGlass5X5 exception" + ex);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 5X5 LOADED");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                    }
                                    glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                    glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                    glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                    glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                    glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                    glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                    glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                    System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart3 = new TranslationTransform();
                                            ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                levelType = 3;
                                boardIndex = 9;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 9 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 9 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                        // Level 10 needs barrierNineRaised == 0 and X 140, the last cell of row 3
                        // (44 + 3 * 32).
                        if (barrierNineRaised == 0 && buttonSpriteD.getX() == 140) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 10 loading....");
                                // 55 - 50 = 5 extra steps.
                                ballCountdown = 55;
                                levelExtraSteps = ballCountdown - 50;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    blockerMesh = null;
                                    ballistaPart1 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    ballistaPart2 = null;
                                }
                                System.gc();
                                // Level 10's board texture file has no number in its name, unlike
                                // levels 1 to 9.
                                final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(228);
                                boardTexture = mTexture2D;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                if (glassGrid5x5[0] == null) {
                                    final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                    for (int n = 0; n < glassObjects.length; ++n) {
                                        if (glassObjects[n] instanceof World) {
                                            final World glassWorld = (World) glassObjects[n];
                                            try {
                                                for (int k = 0; k < 25; ++k) {
                                                    glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                }
                                            }
                                            catch (Exception ex) {
                                                System.out.println("mGameGlass5X5 exception" + ex);
                                            }
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("TRANSPERANT GLASS 5X5 LOADED");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                    }
                                    glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                    glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                    glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                    glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                    glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                    glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                    glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                    glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                    glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                    glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                    glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                    glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                    glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                    glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                    glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                    glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                    System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                    final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                    for (int n = 0; n < crackObjects.length; ++n) {
                                        if (crackObjects[n] instanceof World) {
                                            crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                            ballistaPart3 = new TranslationTransform();
                                            ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || resultShown) {
                                    gameThread = null;
                                    try {
                                        resetGame();
                                    }
                                    catch (Exception ex) {
                                        System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                }
                                initSound();
                                levelType = 3;
                                boardIndex = 10;
                                menuSelection = 0;
                                screenState = 3;
                                background2 = null;
                                System.gc();
                                System.out.println("LEVEL 10 LOADED");
                                return;
                            }
                            catch (Exception ex) {
                                System.out.println("PROBLEM IN LEVEL 10 LOADING");
                                ex.printStackTrace();
                                return;
                            }
                        }
                    }
                } else {
                    // Instructions list: row 85 opens page 4 and row 116 opens page 5. The bar
                    // stays where it is, so back returns to the same row.
                    if (menuSelection == 3 && menuBarSprite.getY() == 85) {
                        menuSelection = 4;
                        return;
                    }
                    if (menuSelection == 3 && menuBarSprite.getY() == 116) {
                        menuSelection = 5;
                        return;
                    }
                }
            } else if (keyCode == -6 && (screenState == 4 || screenState == 5)) {
                restartRequested = true;
                resultShown = false;
                try {
                    // The background was dropped when play began and is needed again for the menu.
                    // A failed load is only logged.
                    background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                }
                catch (Exception ex54) {
                    ex54.printStackTrace();
                }
                // The menu reopens on row 66 with the highlight at 87. resultShown is now false,
                // so the resume row is not offered.
                menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                buttonSpriteA.setPosition(buttonSpriteA.getX(), 87);
                screenState = 2;
                // The result sprites are released; they are not needed until the next result
                // screen.
                aimSprite = null;
                lastWinSprite = null;
                looseSprite = null;
                return;
            }
        } else {
            // right soft key
            if (keyCode == -7 && menuSelection == 0 && screenState == 2) {
                System.out.println("facebook pressed");
                if (resultShown) {
                    resultShown = false;
                    restartRequested = true;
                }
                releaseGlassGrids();
                try {
                    // Reaching this return means the request was accepted. The MIDlet stays on the
                    // main menu.
                    mainApp.platformRequest("http://www.facebook.com/plugins/like.php?href=www.facebook.com%2Fexamplegames&amp;send=false&amp;layout=standard&amp;width=450&amp;show_faces=false&amp;action=like&amp;colorscheme=light&amp;font&amp;height=35");
                    return;
                }
                catch (ConnectionNotFoundException ex48) {
                    System.out.println("Facebook ConnectionNotFoundException" + ex48);
                    try {
                        background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        buttonSpriteC = new Sprite(Image.createImage("/res/menu/warning.png"));
                        buttonSpriteC.setPosition((getWidth() - buttonSpriteC.getWidth()) / 2, (getHeight() - buttonSpriteC.getHeight()) / 2);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    screenState = 405;
                    return;
                }
            }
            // Back from instructions page 4 to the list. The highlight goes to 123, the spot
            // paired with the upper row.
            if (keyCode == -7 && menuSelection == 4) {
                menuSelection = 3;
                buttonSpriteA.setPosition(buttonSpriteA.getX(), 123);
                return;
            }
            // Back from page 5. The highlight goes to 159.
            if (keyCode == -7 && menuSelection == 5) {
                menuSelection = 3;
                buttonSpriteA.setPosition(buttonSpriteA.getX(), 159);
                return;
            }
            // Back from about to the main list. The highlight at 195 pairs with the bar, which is
            // still at 159.
            if (keyCode == -7 && menuSelection == 7) {
                menuSelection = 0;
                buttonSpriteA.setPosition(buttonSpriteA.getX(), 195);
                return;
            }
            // Back from the instructions list. The bar returns to 128, the instructions row, and
            // the highlight to 159.
            if (keyCode == -7 && menuSelection == 3 && screenState == 2) {
                menuSelection = 0;
                // Bar and highlight Y values come in pairs: 66/87, 97/123, 128/159, 159/195. The
                // bar moves 31 px per row and the highlight 36 px, so the gap grows by 5 each row.
                menuBarSprite.setPosition(menuBarSprite.getX(), 128);
                buttonSpriteA.setPosition(buttonSpriteA.getX(), 159);
                return;
            }
            // Back from level select puts the bar on the levels row 66.
            if (keyCode == -7 && menuSelection == 1 && screenState == 2) {
                menuSelection = 0;
                menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                buttonSpriteA.setPosition(buttonSpriteA.getX(), 87);
                return;
            }
            // Back from settings puts the bar on row 97.
            if (keyCode == -7 && menuSelection == 2 && screenState == 2) {
                menuSelection = 0;
                menuBarSprite.setPosition(menuBarSprite.getX(), 97);
                buttonSpriteA.setPosition(buttonSpriteA.getX(), 123);
                return;
            }
            // The right soft key on a result screen builds a new settings table and shows
            // VservManager's end screen. The screen state is left unchanged.
            if (keyCode == -7 && (screenState == 4 || screenState == 5)) {
                configHashTable = new Hashtable();
                configHashTable.put("appId_end", "YOUR_APP_ID");
                configHashTable.put("showAt", "both");
                configHashTable.put("categoryId", "18");
                configHashTable.put("viewMandatory_end", "true");
                VservManager vservManager = new VservManager(mainApp, configHashTable);
                vservManager.showAtEnd();
                return;
            }
            // The right soft key during play runs hideNotify and then showNotify on this canvas in
            // that order, as if the canvas had been hidden and shown again.
            if (keyCode == -7 && screenState == 3) {
                hideNotify();
                showNotify();
                return;
            }
            // Game actions are only checked when the key is not the left soft key, because this
            // code sits in that branch's else.
            if (gameAction == 1) {
                if (screenState == 1) {
                    // The start prompt has two rows, so up only moves from 151 to 120.
                    if (this.menuBarSprite.getY() > 120) {
                        this.menuBarSprite.move(0, -31);
                        this.buttonSpriteA.move(0, -36);
                        return;
                    }
                }
                else if (this.screenState == 2 && this.menuSelection != 2 && this.menuSelection != 4 && this.menuSelection != 5 && this.menuSelection != 7) {
                    if (this.menuSelection == 0) {
                        // The top limit depends on resultShown. With a game to resume the bar can
                        // reach 35 (66 - 31); without one it stops at 66.
                        if (this.resultShown && this.menuBarSprite.getY() > 35) {
                            this.menuBarSprite.move(0, -31);
                            this.buttonSpriteA.move(0, -36);
                            return;
                        }
                        if (!this.resultShown && this.menuBarSprite.getY() > 66) {
                            this.menuBarSprite.move(0, -31);
                            this.buttonSpriteA.move(0, -36);
                            return;
                        }
                    }
                    else if (this.menuSelection == 1) {
                        // Moving between level rows puts the frame on the first cell of the new
                        // row (X 24, 124 or 44), so a row change never leaves it on a cell that is
                        // not in that row.
                        if (this.menuBarSprite.getY() > 97) {
                            this.menuBarSprite.move(0, -31);
                            this.buttonSpriteA.move(0, -36);
                            if (this.menuBarSprite.getY() == 97) {
                                this.buttonSpriteD.setPosition(24, 71);
                                return;
                            }
                            if (this.menuBarSprite.getY() == 128) {
                                this.buttonSpriteD.setPosition(124, 154);
                                return;
                            }
                            if (this.menuBarSprite.getY() == 159) {
                                this.buttonSpriteD.setPosition(44, 235);
                                return;
                            }
                        }
                    }
                    else if (this.menuSelection == 3 && this.menuBarSprite.getY() > 85) {
                        this.menuBarSprite.move(0, -31);
                        this.buttonSpriteA.move(0, -36);
                        return;
                    }
                }
                else if (this.screenState == 3) {
                    this.downHeld = true;
                    return;
                }
            }
            else if (gameAction == 6) {
                if (this.screenState == 1) {
                    // Down on the start prompt stops at 151, the second row.
                    if (this.menuBarSprite.getY() < 151) {
                        this.menuBarSprite.move(0, 31);
                        this.buttonSpriteA.move(0, 36);
                        return;
                    }
                }
                else {
                    // The main list bottoms out at 190, the exit row; for example from 66 four
                    // steps give 66 + 4 * 31 = 190.
                    if (this.screenState == 2 && this.menuBarSprite.getY() < 190 && this.menuSelection == 0) {
                        this.menuBarSprite.move(0, 31);
                        this.buttonSpriteA.move(0, 36);
                        return;
                    }
                    // The instructions list has two rows, so down stops at 116 (85 + 31).
                    if (this.screenState == 2 && this.menuBarSprite.getY() < 116 && this.menuSelection == 3) {
                        this.menuBarSprite.move(0, 31);
                        this.buttonSpriteA.move(0, 36);
                        return;
                    }
                    // The three level rows are 97, 128 and 159. Each row change resets the frame
                    // to that row's first cell.
                    if (this.screenState == 2 && this.menuBarSprite.getY() < 159 && this.menuSelection == 1) {
                        this.menuBarSprite.move(0, 31);
                        this.buttonSpriteA.move(0, 36);
                        if (this.menuBarSprite.getY() == 97) {
                            this.buttonSpriteD.setPosition(24, 71);
                            return;
                        }
                        if (this.menuBarSprite.getY() == 128) {
                            this.buttonSpriteD.setPosition(124, 154);
                            return;
                        }
                        if (this.menuBarSprite.getY() == 159) {
                            this.buttonSpriteD.setPosition(44, 235);
                            return;
                        }
                    }
                    else if (this.screenState == 3) {
                        this.downPressed = true;
                        return;
                    }
                }
            }
            else if (gameAction == 2) {
                // Left lowers the volume meter but never below frame 0.
                if (this.screenState == 2 && this.menuSelection == 2 && this.soundMeterSprite.getFrame() != 0) {
                    this.soundMeterSprite.prevFrame();
                }
                // Left moves the frame one 32 px cell. It never goes past the row's first cell: X
                // 24 in row 1, 124 in row 2, 44 in row 3.
                if (this.screenState == 2 && this.menuSelection == 1) {
                    if (this.menuBarSprite.getY() == 97) {
                        if (this.buttonSpriteD.getX() > 24) {
                            this.buttonSpriteD.move(-32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 128) {
                        if (this.buttonSpriteD.getX() > 124) {
                            this.buttonSpriteD.move(-32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 159 && this.buttonSpriteD.getX() > 44) {
                        this.buttonSpriteD.move(-32, 0);
                    }
                    System.out.println("LEFT frame getX......." + this.buttonSpriteD.getX() + "frame getY........" + this.buttonSpriteD.getY());
                }
                // Left during play only sets the held flag. It is never cleared here.
                if (this.screenState == 3) {
                    this.leftHeld = true;
                    return;
                }
            }
            else if (gameAction == 5) {
                // Right raises the volume meter but never above frame 10.
                if (this.screenState == 2 && this.menuSelection == 2 && this.soundMeterSprite.getFrame() != 10) {
                    this.soundMeterSprite.nextFrame();
                }
                if (this.screenState == 2 && this.menuSelection == 1) {
                    if (this.menuBarSprite.getY() == 97) {
                        // Below 84 allows steps from 24 to 56 to 88, so 88 (level 3) is the last
                        // cell in row 1.
                        if (this.buttonSpriteD.getX() < 84) {
                            this.buttonSpriteD.move(32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 128) {
                        // Below 186 allows 124, 156 and 188, the three cells of row 2.
                        if (this.buttonSpriteD.getX() < 186) {
                            this.buttonSpriteD.move(32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 159 && this.buttonSpriteD.getX() < 137) {
                        this.buttonSpriteD.move(32, 0);
                    }
                    System.out.println("RIGHT frame getX......." + this.buttonSpriteD.getX() + "frame getY........" + this.buttonSpriteD.getY());
                }
                if (this.screenState == 3) {
                    this.rightHeld = true;
                    return;
                }
            }
            else if (gameAction == 8) {
                // FIRE repeats the left-soft-key handling for the start prompt. Here the bar is
                // centred using its own width.
                if (screenState == 1) {
                    if (menuBarSprite.getY() == 120) {
                        soundMeterSprite.setFrame(10);
                    } else if (menuBarSprite.getY() == 151) {
                        soundMeterSprite.setFrame(0);
                    }
                    menuBarSprite.setPosition((getWidth() - menuBarSprite.getWidth()) / 2, 66);
                    buttonSpriteA.setPosition((getWidth() - buttonSpriteA.getWidth()) / 2, 87);
                    backButtonSprite.setPosition(0, getHeight() - backButtonSprite.getHeight());
                    menuButtonSprite.setPosition(getWidth() - menuButtonSprite.getWidth(), getHeight() - menuButtonSprite.getHeight());
                    screenState = 2;
                    menuSelection = 0;
                    return;
                }
                if (screenState == 2) {
                    if (menuSelection == 0) {
                        // FIRE on the resume row gives the same result as the left soft key.
                        if (menuBarSprite.getY() == 35) {
                            unloadMenu();
                            mainApp.resumeRequest();
                            initSound();
                            screenState = 3;
                            background2 = null;
                            System.gc();
                            resultShown = false;
                            menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                            buttonSpriteA.setPosition(buttonSpriteA.getX(), 87);
                            return;
                        }
                        // Level-select entry under FIRE; the same lock-flag visibility rules
                        // apply.
                        if (menuBarSprite.getY() == 66) {
                            if (resultShown) {
                                resultShown = false;
                                restartRequested = true;
                            }
                            releaseGlassGrids();
                            if (barrierOne == null) {
                                try {
                                    buttonSpriteE = new Sprite(Image.createImage("/res/menu/level.png"));
                                    barrierOne = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierTwo = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierThree = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierFour = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierFive = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    ballSprite = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierSeven = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    bannerSprite = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierNine = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    buttonSpriteD = new Sprite(Image.createImage("/res/menu/frame.png"));
                                    buttonSpriteD.setPosition(24, 71);
                                    buttonSpriteE.setPosition(15, 41);
                                    barrierOne.setPosition(60, 67);
                                    barrierTwo.setPosition(91, 67);
                                    barrierThree.setPosition(128, 149);
                                    barrierFour.setPosition(160, 149);
                                    barrierFive.setPosition(191, 149);
                                    ballSprite.setPosition(48, 231);
                                    barrierSeven.setPosition(80, 231);
                                    bannerSprite.setPosition(111, 231);
                                    barrierNine.setPosition(143, 231);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            barrierOne.setVisible(barrierOneRaised == 1);
                            barrierTwo.setVisible(barrierTwoRaised == 1);
                            barrierThree.setVisible(barrierThreeRaised == 1);
                            barrierFour.setVisible(barrierFourRaised == 1);
                            barrierFive.setVisible(barrierFiveRaised == 1);
                            ballSprite.setVisible(barrierSixRaised == 1);
                            barrierSeven.setVisible(barrierSevenRaised == 1);
                            bannerSprite.setVisible(barrierEightRaised == 1);
                            barrierNine.setVisible(barrierNineRaised == 1);
                            menuBarSprite.setPosition(menuBarSprite.getX(), 97);
                            buttonSpriteA.setPosition(buttonSpriteA.getX(), 137);
                            menuSelection = 1;
                            return;
                        }
                        if (menuBarSprite.getY() == 97) {
                            // Under FIRE, menuSelection becomes 2 before the sprites are built.
                            // When they already exist the key press ends there.
                            menuSelection = 2;
                            if (resultShown) {
                                resultShown = false;
                                restartRequested = true;
                            }
                            releaseGlassGrids();
                            if (helpSprite == null) {
                                try {
                                    instructionSprite = new Sprite(Image.createImage("/res/menu/settings.png"));
                                    helpSprite = new Sprite(Image.createImage("/res/menu/sound-effect.png"));
                                    soundMeterSprite = new Sprite(Image.createImage("/res/volumebar.png"), 100, 20);
                                    instructionSprite.setPosition((getWidth() - instructionSprite.getWidth()) / 2, 75);
                                    helpSprite.setPosition((getWidth() - helpSprite.getWidth()) / 2, 130);
                                    soundMeterSprite.setPosition((getWidth() - soundMeterSprite.getWidth()) / 2, 190);
                                } catch (IOException ioException) {
                                    ioException.printStackTrace();
                                }
                            } else {
                                return;
                            }
                        } else if (menuBarSprite.getY() == 128) {
                            // Under FIRE the instructions list opens on row 85, and it returns at
                            // once when its sprites are already loaded.
                            menuBarSprite.setPosition(menuBarSprite.getX(), 85);
                            buttonSpriteA.setPosition(buttonSpriteA.getX(), 120);
                            menuSelection = 3;
                            if (resultShown) {
                                resultShown = false;
                                restartRequested = true;
                            }
                            releaseGlassGrids();
                            if (helpSprite2 == null) {
                                try {
                                    backSprite = new Sprite(Image.createImage("/res/menu/instructions.png"));
                                    helpSprite2 = new Sprite(Image.createImage("/res/menu/mission_controls.png"));
                                    creditsSprite = new Sprite(Image.createImage("/res/menu/mission-text.png"));
                                    controlTextSprite = new Sprite(Image.createImage("/res/menu/control_text.png"));
                                    helpSprite2.setPosition((getWidth() - helpSprite2.getWidth()) / 2, (getHeight() - helpSprite2.getHeight()) / 2 - 4);
                                    backSprite.setPosition((getWidth() - backSprite.getWidth()) / 2, 70);
                                    creditsSprite.setPosition((getWidth() - creditsSprite.getWidth()) / 2, (getHeight() - creditsSprite.getHeight()) / 2);
                                    controlTextSprite.setPosition((getWidth() - controlTextSprite.getWidth()) / 2, (getHeight() - controlTextSprite.getHeight()) / 2);
                                } catch (IOException ioException) {
                                    ioException.printStackTrace();
                                }
                            } else {
                                return;
                            }
                        } else {
                            // About under FIRE. menuSelection is set to 7 only after the text
                            // sprite is ready.
                            if (menuBarSprite.getY() == 159) {
                                if (resultShown) {
                                    resultShown = false;
                                    restartRequested = true;
                                }
                                releaseGlassGrids();
                                if (aboutTextSprite == null) {
                                    try {
                                        aboutTextSprite = new Sprite(Image.createImage("/res/menu/about_text.png"));
                                        aboutTextSprite.setPosition((getWidth() - aboutTextSprite.getWidth()) / 2, (getHeight() - aboutTextSprite.getHeight()) / 2);
                                    } catch (IOException ioException) {
                                        ioException.printStackTrace();
                                    }
                                }
                                menuSelection = 7;
                                return;
                            }
                            // Exit under FIRE, the same as the left soft key.
                            if (menuBarSprite.getY() == 190) {
                                mainApp.destroyApp(true);
                                return;
                            }
                        }
                    } else {
                        // Instruction pages under FIRE are opened in the same way as with the left
                        // soft key.
                        if (menuSelection == 3 && menuBarSprite.getY() == 85) {
                            menuSelection = 4;
                            return;
                        }
                        if (menuSelection == 3 && menuBarSprite.getY() == 116) {
                            menuSelection = 5;
                            return;
                        }
                        // Level start under FIRE. The blocks below must stay in step with the
                        // left-soft-key copy: the same lock flags, frame X values, countdowns,
                        // textures and grid layouts.
                        if (menuSelection == 1) {
                            graphics3D = Graphics3D.getInstance();
                            if (menuBarSprite.getY() == 97) {
                                // Level 1 is always open under FIRE as well.
                                if (buttonSpriteD.getX() == 24) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 1 loading....");
                                        // Level 1 gives 22 - 18 = 4.
                                        ballCountdown = 22;
                                        levelExtraSteps = ballCountdown - 18;
                                        // Only the 3x3 set survives a row-1 start.
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            ballistaPart2 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            ballistaPart3 = null;
                                        }
                                        System.gc();
                                        // The texture is loaded before the board is changed, so a
                                        // failed load leaves the previous board as it was.
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex1.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        // The 3x3 grid is reused when a row-1 level was played
                                        // before.
                                        if (glassGrid3x3[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_transperant.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    for (int k = 0; k < 9; ++k) {
                                                        glassGrid3x3[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 3X3 LOADED");
                                            for (int n = 0; n < 9; ++n) {
                                                // The same 1.58 x-stretch as the soft-key path.
                                                glassGrid3x3[n].scale(1.58f, 1.5f, 1.5f);
                                            }
                                            // The same 3x3 positions as the soft-key path: columns
                                            // step 7.5 and rows at 6.8, 10.7 and 14.5.
                                            glassGrid3x3[0].setPosition(-7.5f, 6.8f, -69.01f);
                                            glassGrid3x3[1].setPosition(0.0f, 6.8f, -69.01f);
                                            glassGrid3x3[2].setPosition(7.5f, 6.8f, -69.01f);
                                            glassGrid3x3[3].setPosition(-7.5f, 10.7f, -69.01f);
                                            glassGrid3x3[4].setPosition(0.0f, 10.7f, -69.01f);
                                            glassGrid3x3[5].setPosition(7.5f, 10.7f, -69.01f);
                                            glassGrid3x3[6].setPosition(-7.5f, 14.5f, -69.01f);
                                            glassGrid3x3[7].setPosition(0.0f, 14.5f, -69.01f);
                                            glassGrid3x3[8].setPosition(7.5f, 14.5f, -69.01f);
                                            System.out.println("GLASS PIECES 3X3 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    blockerMesh = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart1 = new TranslationTransform();
                                                    ballistaPart1.postScale(1.5f, 1.5f, 1.5f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO LOADED");
                                        }
                                        // The same reset rule: only after a result screen or a
                                        // given-up game.
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 1;
                                        boardIndex = 1;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 1 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL1 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                                // Level 2 under FIRE: barrierOneRaised must be 0 and the frame at
                                // 56.
                                if (barrierOneRaised == 0 && buttonSpriteD.getX() == 56) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 2 loading....");
                                        ballCountdown = 20;
                                        levelExtraSteps = ballCountdown - 18;
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            ballistaPart2 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            ballistaPart3 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex2.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid3x3[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_transperant.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    for (int k = 0; k < 9; ++k) {
                                                        glassGrid3x3[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 3X3 LOADED");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n].scale(1.58f, 1.5f, 1.5f);
                                            }
                                            glassGrid3x3[0].setPosition(-7.5f, 6.8f, -69.01f);
                                            glassGrid3x3[1].setPosition(0.0f, 6.8f, -69.01f);
                                            glassGrid3x3[2].setPosition(7.5f, 6.8f, -69.01f);
                                            glassGrid3x3[3].setPosition(-7.5f, 10.7f, -69.01f);
                                            glassGrid3x3[4].setPosition(0.0f, 10.7f, -69.01f);
                                            glassGrid3x3[5].setPosition(7.5f, 10.7f, -69.01f);
                                            glassGrid3x3[6].setPosition(-7.5f, 14.5f, -69.01f);
                                            glassGrid3x3[7].setPosition(0.0f, 14.5f, -69.01f);
                                            glassGrid3x3[8].setPosition(7.5f, 14.5f, -69.01f);
                                            System.out.println("GLASS PIECES 3X3 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    blockerMesh = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart1 = new TranslationTransform();
                                                    ballistaPart1.postScale(1.5f, 1.5f, 1.5f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 1;
                                        boardIndex = 2;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 2 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 2 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                                // Level 3 under FIRE: barrierTwoRaised must be 0 and the frame at
                                // 88.
                                if (barrierTwoRaised == 0 && buttonSpriteD.getX() == 88) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 3 loading....");
                                        ballCountdown = 18;
                                        levelExtraSteps = ballCountdown - 18;
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            ballistaPart2 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            ballistaPart3 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex3.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid3x3[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_transperant.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    for (int k = 0; k < 9; ++k) {
                                                        glassGrid3x3[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 3X3 LOADED");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n].scale(1.58f, 1.5f, 1.5f);
                                            }
                                            glassGrid3x3[0].setPosition(-7.5f, 6.8f, -69.01f);
                                            glassGrid3x3[1].setPosition(0.0f, 6.8f, -69.01f);
                                            glassGrid3x3[2].setPosition(7.5f, 6.8f, -69.01f);
                                            glassGrid3x3[3].setPosition(-7.5f, 10.7f, -69.01f);
                                            glassGrid3x3[4].setPosition(0.0f, 10.7f, -69.01f);
                                            glassGrid3x3[5].setPosition(7.5f, 10.7f, -69.01f);
                                            glassGrid3x3[6].setPosition(-7.5f, 14.5f, -69.01f);
                                            glassGrid3x3[7].setPosition(0.0f, 14.5f, -69.01f);
                                            glassGrid3x3[8].setPosition(7.5f, 14.5f, -69.01f);
                                            System.out.println("GLASS PIECES 3X3 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    blockerMesh = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart1 = new TranslationTransform();
                                                    ballistaPart1.postScale(1.5f, 1.5f, 1.5f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 1;
                                        boardIndex = 3;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 3 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 3 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                            } else if (menuBarSprite.getY() == 128) {
                                // Level 4 under FIRE: barrierThreeRaised must be 0 and the frame
                                // at 124.
                                if (barrierThreeRaised == 0 && buttonSpriteD.getX() == 124) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 4 loading....");
                                        ballCountdown = 40;
                                        // 40 - 32 = 8.
                                        levelExtraSteps = ballCountdown - 32;
                                        // A row-2 start frees the 3x3 and 5x5 sets.
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            blockerMesh = null;
                                            ballistaPart1 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            ballistaPart3 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex4.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid4x4[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_medium.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    // A slot failure is only logged. Any empty slot then
                                                    // makes the scale loop throw into the outer catch.
                                                    try {
                                                        for (int k = 0; k < 16; ++k) {
                                                            glassGrid4x4[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                        }
                                                    } catch (Exception ex) {
                                                        System.out.println("mGameGlass4X4 exception" + ex);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 4X4 LOADED");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n].scale(1.5f, 1.5f, 1.5f);
                                            }
                                            // The same 4x4 positions as the soft-key path.
                                            glassGrid4x4[0].setPosition(-8.5f, 6.5f, -69.01f);
                                            glassGrid4x4[1].setPosition(-2.8f, 6.5f, -69.01f);
                                            glassGrid4x4[2].setPosition(2.8f, 6.5f, -69.01f);
                                            glassGrid4x4[3].setPosition(8.5f, 6.5f, -69.01f);
                                            glassGrid4x4[4].setPosition(-8.5f, 9.3f, -69.01f);
                                            glassGrid4x4[5].setPosition(-2.8f, 9.3f, -69.01f);
                                            glassGrid4x4[6].setPosition(2.8f, 9.3f, -69.01f);
                                            glassGrid4x4[7].setPosition(8.5f, 9.3f, -69.01f);
                                            glassGrid4x4[8].setPosition(-8.5f, 12.1f, -69.01f);
                                            glassGrid4x4[9].setPosition(-2.8f, 12.1f, -69.01f);
                                            glassGrid4x4[10].setPosition(2.8f, 12.1f, -69.01f);
                                            glassGrid4x4[11].setPosition(8.5f, 12.1f, -69.01f);
                                            glassGrid4x4[12].setPosition(-8.5f, 15.0f, -69.01f);
                                            glassGrid4x4[13].setPosition(-2.8f, 15.0f, -69.01f);
                                            glassGrid4x4[14].setPosition(2.8f, 15.0f, -69.01f);
                                            glassGrid4x4[15].setPosition(8.5f, 15.0f, -69.01f);
                                            System.out.println("GLASS PIECES 4X4 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    crackMesh4x4 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart2 = new TranslationTransform();
                                                    ballistaPart2.postScale(1.2f, 1.2f, 1.2f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 4X4 LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 2;
                                        boardIndex = 4;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 4 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 4 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                                // Level 5 under FIRE: barrierFourRaised must be 0 and the frame at
                                // 156.
                                if (barrierFourRaised == 0 && buttonSpriteD.getX() == 156) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 5 loading....");
                                        ballCountdown = 38;
                                        levelExtraSteps = ballCountdown - 32;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            blockerMesh = null;
                                            ballistaPart1 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            ballistaPart3 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex5.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid4x4[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_medium.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    try {
                                                        for (int k = 0; k < 16; ++k) {
                                                            glassGrid4x4[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                        }
                                                    } catch (Exception ex) {
                                                        System.out.println("mGameGlass4X4 exception" + ex);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 4X4 LOADED");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n].scale(1.5f, 1.5f, 1.5f);
                                            }
                                            glassGrid4x4[0].setPosition(-8.5f, 6.5f, -69.01f);
                                            glassGrid4x4[1].setPosition(-2.8f, 6.5f, -69.01f);
                                            glassGrid4x4[2].setPosition(2.8f, 6.5f, -69.01f);
                                            glassGrid4x4[3].setPosition(8.5f, 6.5f, -69.01f);
                                            glassGrid4x4[4].setPosition(-8.5f, 9.3f, -69.01f);
                                            glassGrid4x4[5].setPosition(-2.8f, 9.3f, -69.01f);
                                            glassGrid4x4[6].setPosition(2.8f, 9.3f, -69.01f);
                                            glassGrid4x4[7].setPosition(8.5f, 9.3f, -69.01f);
                                            glassGrid4x4[8].setPosition(-8.5f, 12.1f, -69.01f);
                                            glassGrid4x4[9].setPosition(-2.8f, 12.1f, -69.01f);
                                            glassGrid4x4[10].setPosition(2.8f, 12.1f, -69.01f);
                                            glassGrid4x4[11].setPosition(8.5f, 12.1f, -69.01f);
                                            glassGrid4x4[12].setPosition(-8.5f, 15.0f, -69.01f);
                                            glassGrid4x4[13].setPosition(-2.8f, 15.0f, -69.01f);
                                            glassGrid4x4[14].setPosition(2.8f, 15.0f, -69.01f);
                                            glassGrid4x4[15].setPosition(8.5f, 15.0f, -69.01f);
                                            System.out.println("GLASS PIECES 4X4 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    crackMesh4x4 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart2 = new TranslationTransform();
                                                    ballistaPart2.postScale(1.2f, 1.2f, 1.2f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 4X4 LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 2;
                                        boardIndex = 5;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 5 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 5 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                                // Level 6 under FIRE: barrierFiveRaised must be 0 and the frame at
                                // 188.
                                if (barrierFiveRaised == 0 && buttonSpriteD.getX() == 188) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 6 loading....");
                                        ballCountdown = 34;
                                        levelExtraSteps = ballCountdown - 32;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            blockerMesh = null;
                                            ballistaPart1 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            ballistaPart3 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex6.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid4x4[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_medium.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    try {
                                                        for (int k = 0; k < 16; ++k) {
                                                            glassGrid4x4[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                        }
                                                    } catch (Exception ex) {
                                                        System.out.println("mGameGlass4X4 exception" + ex);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 4X4 LOADED");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n].scale(1.5f, 1.5f, 1.5f);
                                            }
                                            glassGrid4x4[0].setPosition(-8.5f, 6.5f, -69.01f);
                                            glassGrid4x4[1].setPosition(-2.8f, 6.5f, -69.01f);
                                            glassGrid4x4[2].setPosition(2.8f, 6.5f, -69.01f);
                                            glassGrid4x4[3].setPosition(8.5f, 6.5f, -69.01f);
                                            glassGrid4x4[4].setPosition(-8.5f, 9.3f, -69.01f);
                                            glassGrid4x4[5].setPosition(-2.8f, 9.3f, -69.01f);
                                            glassGrid4x4[6].setPosition(2.8f, 9.3f, -69.01f);
                                            glassGrid4x4[7].setPosition(8.5f, 9.3f, -69.01f);
                                            glassGrid4x4[8].setPosition(-8.5f, 12.1f, -69.01f);
                                            glassGrid4x4[9].setPosition(-2.8f, 12.1f, -69.01f);
                                            glassGrid4x4[10].setPosition(2.8f, 12.1f, -69.01f);
                                            glassGrid4x4[11].setPosition(8.5f, 12.1f, -69.01f);
                                            glassGrid4x4[12].setPosition(-8.5f, 15.0f, -69.01f);
                                            glassGrid4x4[13].setPosition(-2.8f, 15.0f, -69.01f);
                                            glassGrid4x4[14].setPosition(2.8f, 15.0f, -69.01f);
                                            glassGrid4x4[15].setPosition(8.5f, 15.0f, -69.01f);
                                            System.out.println("GLASS PIECES 4X4 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    crackMesh4x4 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart2 = new TranslationTransform();
                                                    ballistaPart2.postScale(1.2f, 1.2f, 1.2f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 4X4 LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 2;
                                        boardIndex = 6;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 6 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 6 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                            } else if (menuBarSprite.getY() == 159) {
                                // Level 7 under FIRE: barrierSixRaised must be 0 and the frame at
                                // 44.
                                if (barrierSixRaised == 0 && buttonSpriteD.getX() == 44) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 7 loading....");
                                        ballCountdown = 69;
                                        // 69 - 50 = 19.
                                        levelExtraSteps = ballCountdown - 50;
                                        // A row-3 start frees the 3x3 and 4x4 sets.
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            blockerMesh = null;
                                            ballistaPart1 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            ballistaPart2 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex7.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid5x5[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    try {
                                                        for (int k = 0; k < 25; ++k) {
                                                            glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                        }
                                                    } catch (Exception ex) {
                                                        System.out.println("mGameGlass5X5 exception" + ex);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                            }
                                            // The same 5x5 positions as the soft-key path: 4.5
                                            // column step and 2.3 row step.
                                            glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                            glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                            glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                            glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                            glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                            glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                            glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                            System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart3 = new TranslationTransform();
                                                    ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 3;
                                        boardIndex = 7;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 7 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 7 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                                // Level 8 under FIRE: barrierSevenRaised must be 0 and the frame
                                // at 76.
                                if (barrierSevenRaised == 0 && buttonSpriteD.getX() == 76) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 8 loading....");
                                        ballCountdown = 65;
                                        levelExtraSteps = ballCountdown - 50;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            blockerMesh = null;
                                            ballistaPart1 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            ballistaPart2 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex8.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid5x5[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    try {
                                                        for (int k = 0; k < 25; ++k) {
                                                            glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                        }
                                                    } catch (Exception ex) {
                                                        System.out.println("mGameGlass5X5 exception" + ex);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 5X5 LOADED");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                            }
                                            glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                            glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                            glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                            glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                            glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                            glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                            glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                            System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart3 = new TranslationTransform();
                                                    ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 3;
                                        boardIndex = 8;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 8 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 8 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                                // Level 9 under FIRE: barrierEightRaised must be 0 and the frame
                                // at 108.
                                if (barrierEightRaised == 0 && buttonSpriteD.getX() == 108) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 9 loading....");
                                        ballCountdown = 60;
                                        levelExtraSteps = ballCountdown - 50;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            blockerMesh = null;
                                            ballistaPart1 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            ballistaPart2 = null;
                                        }
                                        System.gc();
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex9.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid5x5[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    try {
                                                        for (int k = 0; k < 25; ++k) {
                                                            glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                        }
                                                    } catch (Exception ex) {
                                                        System.out.println("mGameGlass5X5 exception" + ex);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 5X5 LOADED");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                            }
                                            glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                            glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                            glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                            glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                            glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                            glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                            glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                            System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart3 = new TranslationTransform();
                                                    ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 3;
                                        boardIndex = 9;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 9 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 9 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                                // Level 10 under FIRE: barrierNineRaised must be 0 and the frame
                                // at 140.
                                if (barrierNineRaised == 0 && buttonSpriteD.getX() == 140) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 10 loading....");
                                        ballCountdown = 55;
                                        levelExtraSteps = ballCountdown - 50;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            blockerMesh = null;
                                            ballistaPart1 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            ballistaPart2 = null;
                                        }
                                        System.gc();
                                        // Level 10 uses the texture file without a number, as on
                                        // the soft-key path.
                                        final Texture2D mTexture2D = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(228);
                                        boardTexture = mTexture2D;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(228);
                                        if (glassGrid5x5[0] == null) {
                                            final Object3D[] glassObjects = Loader.load("/res/puzzle/glass_5x5_trans1.m3g");
                                            for (int n = 0; n < glassObjects.length; ++n) {
                                                if (glassObjects[n] instanceof World) {
                                                    final World glassWorld = (World) glassObjects[n];
                                                    try {
                                                        for (int k = 0; k < 25; ++k) {
                                                            glassGrid5x5[k] = new MeshSlotTransform((Mesh) glassWorld.find(5), k);
                                                        }
                                                    } catch (Exception ex) {
                                                        System.out.println("mGameGlass5X5 exception" + ex);
                                                    }
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("TRANSPERANT GLASS 5X5 LOADED");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n].scale(1.5f, 1.5f, 1.5f);
                                            }
                                            glassGrid5x5[0].setPosition(-9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[1].setPosition(-4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[2].setPosition(0.0f, 5.8f, -69.01f);
                                            glassGrid5x5[3].setPosition(4.5f, 5.8f, -69.01f);
                                            glassGrid5x5[4].setPosition(9.0f, 5.8f, -69.01f);
                                            glassGrid5x5[5].setPosition(-9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[6].setPosition(-4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[7].setPosition(0.0f, 8.1f, -69.01f);
                                            glassGrid5x5[8].setPosition(4.5f, 8.1f, -69.01f);
                                            glassGrid5x5[9].setPosition(9.0f, 8.1f, -69.01f);
                                            glassGrid5x5[10].setPosition(-9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[11].setPosition(-4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[12].setPosition(0.0f, 10.4f, -69.01f);
                                            glassGrid5x5[13].setPosition(4.5f, 10.4f, -69.01f);
                                            glassGrid5x5[14].setPosition(9.0f, 10.4f, -69.01f);
                                            glassGrid5x5[15].setPosition(-9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[16].setPosition(-4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[17].setPosition(0.0f, 12.7f, -69.01f);
                                            glassGrid5x5[18].setPosition(4.5f, 12.7f, -69.01f);
                                            glassGrid5x5[19].setPosition(9.0f, 12.7f, -69.01f);
                                            glassGrid5x5[20].setPosition(-9.0f, 15.0f, -69.01f);
                                            glassGrid5x5[21].setPosition(-4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[22].setPosition(0.0f, 15.0f, -69.01f);
                                            glassGrid5x5[23].setPosition(4.5f, 15.0f, -69.01f);
                                            glassGrid5x5[24].setPosition(9.0f, 15.0f, -69.01f);
                                            System.out.println("GLASS PIECES 5X5 TRANSFORMATION SET");
                                            final Object3D[] crackObjects = Loader.load("/res/puzzle/glass_crack.m3g");
                                            for (int n = 0; n < crackObjects.length; ++n) {
                                                if (crackObjects[n] instanceof World) {
                                                    crackMesh5x5 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    ballistaPart3 = new TranslationTransform();
                                                    ballistaPart3.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || resultShown) {
                                            gameThread = null;
                                            try {
                                                resetGame();
                                            } catch (Exception ex) {
                                                System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + ex.getMessage());
                                                ex.printStackTrace();
                                            }
                                        }
                                        initSound();
                                        levelType = 3;
                                        boardIndex = 10;
                                        menuSelection = 0;
                                        screenState = 3;
                                        background2 = null;
                                        System.gc();
                                        System.out.println("LEVEL 10 LOADED");
                                        return;
                                    } catch (Exception ex) {
                                        System.out.println("PROBLEM IN LEVEL 10 LOADING");
                                        ex.printStackTrace();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // FIRE during play advances ballStage and sets the launch flag. Repeated
                    // presses keep adding to ballStage.
                    if (screenState == 3) {
                        ballStage++;
                        ballLaunched2 = true;
                        return;
                    }
                    // FIRE on a result screen returns to the menu as the left soft key does. A
                    // failed background load is only logged.
                    if (screenState == 4 || screenState == 5) {
                        restartRequested = true;
                        resultShown = false;
                        try {
                            background2 = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        } catch (Exception e) {
                            System.out.println("Problem in loadmenu");
                        }
                        // The menu reopens on row 66 with the highlight at 87. The resume row is
                        // not offered, since resultShown is now false.
                        menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                        buttonSpriteA.setPosition(buttonSpriteA.getX(), 87);
                        screenState = 2;
                        aimSprite = null;
                        lastWinSprite = null;
                        looseSprite = null;
                    }
                }
            }
        }
    }
}
