import com.nokia.mid.ui.DeviceControl;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * Game canvas for the glass-pane ball puzzle. levelType 1 plays a 3x3 grid, 2 a 4x4 and 3 a 5x5.
 * updateGame advances the ball, the camera and the pane state once per call.
 * Canvas whose paint dispatches on screenState. The crackShown and paneBroken arrays hold
 * 25 entries so they fit the largest (5x5) grid; the 3x3 and 4x4 levels use only the first 9 or
 * 16.
 * Game screen that drives the whole app from key input: a two-choice start prompt, the main menu
 * and its sub-screens, level selection, the 3D glass-board game and the result screens. Which
 * screen is live is kept in screenState, which sub-screen in menuSelection, and the highlighted
 * menu row is read straight from menuBarSprite's Y position, so those pixel values act as state
 * and must match exactly.
 * It loads its assets in stages, then draws menus and a 3D ballista scene; it runs its own loop
 * and listens for media player events.
 */
public final class BallPuzzleCanvas extends GameCanvas implements Runnable, PlayerListener
{
    /**
     * Key-value settings passed to VservManager. A fresh table is built on each right soft key
     * press on a result screen, replacing the previous one.
     */
    static Hashtable configHashTable;
    private BuildF mainApp;
    private Thread gameThread;
    /**
     * One crate slot per cell for the 3x3, 4x4 and 5x5 boards.
     * Pane positions per grid size. Each length must match the pane count its levelType tests: 9,
     * 16 and 25.
     * Nine glass slots for the 3x3 levels, indexed row * 3 + column. Only one of the three grids
     * is kept loaded at a time, and a non-null slot 0 is the only test used to tell whether a grid
     * is loaded.
     */
    private MeshSlotTransform[] glassGrid3x3 = new MeshSlotTransform[9];
    /**
     * Sixteen slots for the 4x4 levels, indexed row * 4 + column; dropped whenever a 3x3 or 5x5
     * level starts.
     * One slot per cell, so 16 slots for a 4x4 grid and 25 for a 5x5 grid.
     */
    private MeshSlotTransform[] glassGrid4x4 = new MeshSlotTransform[16];
    /**
     * Twenty-five slots for the 5x5 levels, indexed row * 5 + column; dropped whenever a 3x3 or
     * 4x4 level starts.
     */
    private MeshSlotTransform[] glassGrid5x5 = new MeshSlotTransform[25];
    private LookAtCamera camera;
    private Graphics3D graphics3D;
    private Background background;
    private TranslationTransform floorTransform;
    private TranslationTransform boardTransform;
    private TranslationTransform ballistaBaseTransform;
    private TranslationTransform ballistaBodyTransform;
    private TranslationTransform launcherTransform;
    private TranslationTransform ballTransform;
    private TranslationTransform drawnBallTransform;
    private TranslationTransform crackTransform3x3;
    private TranslationTransform crackTransform4x4;
    private TranslationTransform crackTransform5x5;
    private TranslationTransform powerTransform1;
    private TranslationTransform powerTransform2;
    private TranslationTransform powerTransform3;
    private TranslationTransform powerTransform4;
    private TranslationTransform powerTransform5;
    private TranslationTransform powerTransform6;
    private TranslationTransform powerTransform7;
    private TranslationTransform powerTransform8;
    private Light keyLight;
    private Light fillLight;
    private Transform keyLightTransform;
    private Transform fillLightTransform;
    private Mesh floorMesh; // Ground
    /**
     * Board mesh whose first appearance gets a new texture on every level start. It must already
     * be set before any level is chosen, because no level block checks it for null.
     */
    private Mesh boardMesh; // Board
    private Mesh ballMesh; // Ball and ballista parts
    private Mesh ballistaBaseMesh;
    private Mesh ballistaBodyMesh;
    private Mesh launcherMesh;
    /**
     * The crack mesh used with the 3x3 grid. It is cleared together
     * with glassGrid3x3 so the two are always loaded or dropped as a pair.
     */
    private Mesh crackMesh3x3;
    private Mesh crackMesh4x4;
    private Mesh crackMesh5x5;
    private Mesh powerMesh1;
    private Mesh powerMesh2;
    private Mesh powerMesh3;
    private Mesh powerMesh4;
    private Mesh powerMesh5;
    private Mesh powerMesh6;
    private Mesh powerMesh7;
    private Mesh powerMesh8;
    private Texture2D texture01;
    private Texture2D texture02;
    private Texture2D texture03;
    private Texture2D texture04;
    private Texture2D texture05;
    private Texture2D texture06;
    private Texture2D texture07;
    private Texture2D boardTexture;
    private Appearance boardAppearance;
    private float leftTurnAngle;
    private float rightTurnAngle;
    /**
     * These matrices are read in resetBall() to restore each transform, and must be filled before the
     * first resetBall().
     */
    private float[] launcherMatrix = new float[16];
    /**
     * Filled from ballTransform on every call. The same array is reused rather than allocated each
     * frame.
     */
    private float[] ballMatrix = new float[16];
    private float[] launcherResetMatrix = new float[16];
    private float[] ballistaBodyMatrix = new float[16];
    private float[] powerMatrix1 = new float[16];
    private float[] powerMatrix2 = new float[16];
    private float[] powerMatrix3 = new float[16];
    private float[] powerMatrix4 = new float[16];
    private float[] powerMatrix5 = new float[16];
    private float[] powerMatrix6 = new float[16];
    private float[] powerMatrix7 = new float[16];
    private float[] powerMatrix8 = new float[16];
    private float[] aimDirection = new float[3];
    /**
     * missesLeft falls by one per finished throw. At that same moment crackFrame is zeroed
     * and missCount raised.
     */
    private int crackFrame = 0;
    //Selects which of the eight variant meshes is rendered (1..8)
    // Counts down to 1 during a flight; reaching 1 marks the touch down.
    private int powerLevel = 2;
    /**
     * Raised by one on each FIRE press during play. Nothing in this handler resets it.
     */
    private int shotCount = 0;
    /**
     * Set per level on entry: 22, 20, 18 for levels 1 to 3; 40, 38, 34 for levels 4 to 6; 69, 65,
     * 60, 55 for levels 7 to 10. It keeps 99 until a level is chosen.
     */
    private int ballsForLevel = 99;
    private int hitCount = 0;
    private int missCount = 0;
    /**
     * Always derived as ballsForLevel minus a per-row base of 18, 32 or 50. For example level 1
     * gives 22 - 18 = 4, level 3 gives 0, and level 7 gives 69 - 50 = 19.
     */
    private int missesLeft = 0;
    private int displayedShots = 0;
    private int displayedBalls = 0;
    private int tiltSteps = 0;
    private int turnSteps = 0;
    /**
     * Latch set by a hit. While it is true, no pane is tested and no grid can count as cleared.
     */
    private boolean paneHit;
    private boolean ballInFlight;
    /**
     * Sized 25 to cover the largest, 5x5, grid.
     * Per-throw mark, set on a hit and cleared whenever a throw ends. It decides which pane is
     * drawn as hit. Sized 25 so all three grids share it.
     * Both arrays hold 25 entries. resetGame() clears both; a round change in loadCrackTexture clears
     * only crackShown.
     */
    private boolean[] crackShown = new boolean[25];
    /**
     * Per-grid mark, set on a hit and kept across throws. A grid is cleared when every entry it
     * uses is true, and all 25 entries are reset after each clear.
     */
    private boolean[] paneBroken = new boolean[25];
    /**
     * Static, so the aim angles are shared by all instances and outlive a canvas that is created
     * again.
     */
    private static int pitchAngle = 0;
    private static int yawAngle = 0;
    /**
     * Half sizes of each pane's hit box. The full boxes are 9.93 by 5.00, 7.58 by 3.75 and 6.06 by
     * 3.01. Three, four or five of them side by side come to about 30 by 15 in every grid.
     */
    private float level1HalfWidth = 4.966f, level1HalfHeight = 2.502f;
    private float level2HalfWidth = 3.788f, level2HalfHeight = 1.876f;
    private float level3HalfWidth = 3.030f, level3HalfHeight = 1.506f;
    private float initialVelocity;
    private float angle;
    private float time;
    private float gravity;
    private float cosAngle;
    private float sinAngle;
    private float ballX;
    private float ballY;
    private float ballZ;
    private float deltaX;
    private float deltaY;
    private float deltaZ;
    /**
     * Used as the camera's height during the intro sweep, from 20 down to 3. A start above 83
     * would make the arc formula in updateGame take the square root of a negative number.
     */
    private float cameraHeight = 20.0f;
    private boolean cameraIntro = true;
    private Sprite pauseButtonSprite;
    private Sprite menuTitle;
    private Sprite soundEffectSprite;
    private Sprite loadingBarSprite;
    private Sprite aboutTextSprite;
    private Sprite controlTextSprite;
    private Sprite soundSettingsSprite;
    private Sprite missionTextSprite;
    private Sprite missionControlsSprite;
    private Sprite quitSprite;
    private Sprite okSprite;
    private Sprite onOffSprite;
    private Sprite backButton;
    private Sprite instructionsSprite;
    private Sprite soundMeterSprite;
    private Sprite settingsSprite;
    private Sprite menuBackground;
    private Sprite logoSprite;
    private Sprite resumeSprite;
    private Sprite splashSprite;
    private Sprite menuBarSprite;
    private Sprite highlightSprite;
    private Sprite likeSprite;
    private Sprite warningSprite;
    private Sprite levelFrameSprite;
    private Sprite levelSprite;
    private int loadStage;
    private int screenWidth;
    private int screenHeight;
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
    // Game State
    private int screenState;
    private boolean logoShown = false;
    /**
     * When set, the next level start calls resetGame before play begins. Leaving a result screen
     * or opening a menu entry while gamePaused is set raises it.
     */
    private boolean restartRequested = false;
    /**
     * While true the main menu offers an extra row at Y 35 that goes back into play, so the up
     * limit becomes 35 instead of 66.
     */
    private boolean gamePaused = false;
    private volatile boolean stopRequested = false;
    private int frameCounter = 0;
    /**
     * Level number 1 to 10 of the board now in play; only written when a level starts.
     */
    private int boardIndex = 0;
    /**
     * Grid size of the running level: 1 for 3x3, 2 for 4x4, 3 for 5x5.
     */
    private int levelType;
    private int elevationIndex = 0;
    /**
     * Counts passes over the current grid, starting at 1. The round is judged when it goes past 2.
     */
    private int gridPass = 1;
    private Sprite[] shotDigits = new Sprite[2];
    private Sprite[] ballDigits = new Sprite[2];
    /**
     * One flag per board, 1 while the board after it is locked. Each is written to saveStore under
     * its own number, 1 to 9.
     * Lock flag shown by barrierOne. 1 makes the barrier sprite visible and refuses level 2; 0
     * lets level 2 start. Each later flag locks the level one above its own number in the same
     * way, so barrierNineRaised guards level 10.
     */
    // Barriers
    private int barrierOneRaised;
    private int barrierTwoRaised;
    private int barrierThreeRaised;
    private int barrierFourRaised;
    private int barrierFiveRaised;
    private int barrierSixRaised;
    private int barrierSevenRaised;
    private int barrierEightRaised;
    private int barrierNineRaised;
    private Player soundPlayer = null;
    private VolumeControl volumeControl;
    private Font gameFont;
    private ShipUnlockStore saveStore;
    /**
     * The in-game direction and action flags below are only ever set to true in this handler,
     * never cleared here.
     */
    private boolean leftHeld;
    private boolean rightHeld;
    private boolean downHeld;
    private boolean upHeld;
    private boolean threeHeld;
    private boolean nineHeld;
    private boolean launchPressed;
    private Sprite winSprite;
    private Sprite loseSprite;
    private Sprite lastWinSprite;
    private Sprite barrierOne;
    private Sprite barrierTwo;
    private Sprite barrierThree;
    private Sprite barrierFour;
    private Sprite barrierFive;
    private Sprite barrierSix;
    private Sprite barrierSeven;
    private Sprite barrierEight;
    private Sprite barrierNine;
    private int savedScreenState;

    public BallPuzzleCanvas (BuildF app)
    {
        // false keeps the normal key event callbacks, rather than suppressing them in favour of
        // polling getKeyStates.
        super (false);
        boardIndex = 0;
        gridPass = 1;
        shotDigits = new Sprite[2];
        ballDigits = new Sprite[2];
        soundPlayer = null;
        Runtime.getRuntime();
        new Random();
        // A store that fails to open or load is ignored; saveStore may then be null or hold no
        // records.
        try
        {
            saveStore = new ShipUnlockStore ();
            saveStore.loadRecords ();
        }
        catch (Exception ex) {}
        mainApp = app;
        setFullScreenMode (true);
        screenWidth = getWidth ();
        screenHeight = getHeight ();
        System.out.println (screenWidth + "X" + screenHeight);
        screenState = 0;
        try
        {
            logoSprite = new Sprite (Image.createImage ("/res/sprite-logo.png"), 124, 124);
            // Centres one 124x124 frame. For example, on 240x320 the logo sits at (58, 98).
            logoSprite.setPosition ((screenWidth - logoSprite.getWidth()) / 2, (screenHeight - logoSprite.getHeight()) / 2);
            loadingBarSprite = new Sprite (Image.createImage ("/res/playbuff.png"), 124, 10);
            // Places the bar left-aligned with the logo, 20 px below it: with the 240x320 example,
            // y = 98 + 124 + 20 = 242.
            loadingBarSprite.setPosition (logoSprite.getX(), logoSprite.getY() + logoSprite.getHeight() + 20);
            splashSprite = new Sprite (Image.createImage ("/res/Splash.jpg"));
        }
        catch (Exception ex)
        {
            System.out.println (ex);
        }
        // The canvas is made current before the thread starts, so the first repaint has a display
        // to draw on.
        Display.getDisplay(app).setCurrent (this);
        loadStage = 0;
        gameFont = Font.getFont (Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        if (gameThread == null)
        {
            gameThread = new Thread(this);
        }
        // The constructor always starts the loop; stop() ends it through stopRequested.
        gameThread.start();
    }

    // A width of 800 suspends the current screen; a width of 240 restores the saved one
    protected final void sizeChanged (int width, int height)
    {
        if (width == 800)
        {
            // hideNotify runs before the state is saved, so a suspend during play (3) is saved as
            // 2 and restores to the menu rather than back into the game.
            hideNotify ();
            if (screenState == 0 || screenState == 1 || screenState == 2 || screenState == 3 || screenState == 4 || screenState == 5 || screenState == 10)
            {
                savedScreenState = screenState;
                mainApp.mainAppState = 2;
                // State 6 has no case in run, so the loop only repaints until width 240 restores
                // the saved state. mainAppState 2 also stops the loop from stepping.
                screenState = 6;
            }
        }
        else
        if (width == 240)
        {
            // If the last 800 arrived in a state outside the list, this restores whatever was
            // saved earlier, or 0 if nothing was.
            screenState = savedScreenState;
            showNotify ();
        }
    }

    public final void hideNotify ()
    {
        // Only gameplay is interrupted here. The game drops back to the menu (2), the app is
        // paused and the menu sprites are reset to fixed heights; menuBarSprite and highlightSprite
        // must already exist by this point.
        if (screenState == 3)
        {
            try
            {
                menuBackground = new Sprite (Image.createImage ("/res/menubackground.jpg"));
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace ();
            }
            screenState = 2;
            mainApp.mainAppState = 2;
            mainApp.lockApp ();
            mainApp.notifyPaused();
            gamePaused = true;
            if (volumeControl != null)
            {
                soundPlayer.close ();
            }
            menuBarSprite.setPosition (menuBarSprite.getX (), 35);
            highlightSprite.setPosition (highlightSprite.getX (), 51);
        }
    }

    public final void showNotify ()
    {
        mainApp.mainAppState = 3;
    }

    /**
     * The loop checks stopRequested only at the top of each iteration, so the current screen step
     * finishes first.
     */
    final synchronized void stop ()
    {
        stopRequested = true;
        gameThread = null;
    }

    public final void run ()
    {
        System.out.println (" . . . . . run . . .. ");
        try
        {
            repaint ();
            DeviceControl.setLights (0, 100);
            System.out.println ("LIGHT CHANGED...");
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
        }
        do
        {
            if (stopRequested)
            {
                break;
            }
            // Other app states skip the switch, so no screen advances and nothing repaints until
            // showNotify sets the state back to 3.
            if (mainApp.mainAppState == 1 || mainApp.mainAppState == 3)
            {
                try
                {
                    switch (screenState)
                    {
                    case 0:
                        // Logo animation, then the loading bar, then the loading screen
                        try
                        {
                            // The logo runs to frame 8 and is held for one extra tick; then the
                            // bar runs to frame 4 and is held 2.5 s before loading starts. Each
                            // tick sleeps 160 ms.
                            if (logoSprite.getFrame() != 8)
                            {
                                logoSprite.nextFrame();
                            }
                            else
                            if (!logoShown)
                            {
                                logoShown = true;
                            }
                            else
                            if (loadingBarSprite.getFrame() != 4)
                            {
                                loadingBarSprite.nextFrame();
                            }
                            else
                            {
                                try
                                {
                                    Thread.sleep(2500L);
                                }
                                catch (InterruptedException interruptedexception)
                                {
                                    interruptedexception.printStackTrace ();
                                }
                                screenState = 10;
                            }
                            Thread.sleep (160L);
                        }
                        catch (Exception ex)
                        {
                            System.out.println ("Exception1 : " + ex);
                        }
                        break;

                    case 1:
                        releaseAssets();
                        try
                        {
                            Thread.sleep (70L);
                        }
                        catch (Exception ex)
                        {
                            System.out.println ("wekjyweiuryiuweryiuew   " + ex);
                        }
                        break;

                    case 2:
                        try
                        {
                            Thread.sleep(50L);
                        }
                        catch (Exception ex) { }
                        releaseAssets();
                        break;

                    case 3:
                        // Assets are released on tick 0 and then every 500 ticks; at the 50 ms
                        // sleep that is about every 25 s plus update time.
                        if (frameCounter % 500 == 0)
                        {
                            releaseAssets();
                        }
                        try
                        {
                            updateGame();
                            Thread.sleep(50L);
                            // The counter only advances when updateGame does not throw, so the
                            // even/odd gates in applyMovement see the same value again on the next
                            // tick.
                            frameCounter++;
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace ();
                            System.out.println ("problem in game update");
                        }
                        System.gc ();
                        break;

                    // Loading stays in state 10 unless loadData moves it on, so a stage that
                    // throws is tried again on the next tick.
                    case 10:
                        releaseAssets();
                        try
                        {
                            loadData();
                            System.out.println ("DATA LOADING @ " + loadStage);
                        }
                        catch (Exception ex)
                        {
                            System.out.println ("Exception in Loading Data...: " + loadStage);
                        }
                        try
                        {
                            Thread.sleep (80L);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace ();
                        }
                        System.gc ();
                        break;

                    // Holds 6 s before the exit state.
                    case 405:
                        try
                        {
                            Thread.sleep(6000L);
                        }
                        catch (Exception ex) { }
                        screenState = 406;
                        break;

                    // destroyApp is called on every tick while the loop stays in this state.
                    case 406:
                        mainApp.destroyApp (true);
                        break;

                    default:
                        break;
                    }
                    // Repaints after every step, including states that do nothing.
                    repaint ();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace ();
                }
            }
        }
        while (true);
    }

    /**
     * Applies held keys to the aim, elevation and launch power; it is meant to be called once per
     * game tick.
     */
    private void applyMovement()
    {
        // Turning and tilting act only on even ticks, which at 50 ms is one step per 100 ms while
        // the key is held.
        if (leftHeld && frameCounter % 2 == 0)
        {
            if (turnSteps > -15)
            {
                // The int cast truncates toward zero on each step, so yawAngle only tracks the
                // rendered yaw when the turn angles are whole degrees. For example, 0 + 2.5 stores
                // 2.
                yawAngle = (int)(yawAngle + leftTurnAngle);
                ballistaBodyTransform.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                // Undo the current pitch, turn about Y, then reapply the pitch, so the yaw is
                // about the vertical axis and not the tilted barrel axis. Every pitched part
                // repeats this triple; the body is never pitched, so it only takes the plain Y
                // turn.
                launcherTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                launcherTransform.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                launcherTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform1.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform1.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform1.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform2.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform2.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform2.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform3.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform3.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform3.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform4.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform4.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform4.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform5.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform5.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform5.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform6.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform6.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform6.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform7.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform7.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform7.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform8.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform8.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform8.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                drawnBallTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                drawnBallTransform.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                drawnBallTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                System.out.println ("turning left " + turnSteps);
                // turnSteps stays within -15..15, so the ballista can turn at most 15 steps either
                // side of its starting heading.
                turnSteps--;
            }
            else
            {
                turnSteps = -15;
            }
        }
        if (rightHeld && frameCounter % 2 == 0)
        {
            if (turnSteps < 15)
            {
                yawAngle = (int)(yawAngle + rightTurnAngle);
                ballistaBodyTransform.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                launcherTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                launcherTransform.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                launcherTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform1.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform1.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform1.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform2.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform2.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform2.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform3.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform3.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform3.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform4.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform4.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform4.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform5.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform5.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform5.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform6.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform6.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform6.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform7.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform7.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform7.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform8.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                powerTransform8.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                powerTransform8.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                drawnBallTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                drawnBallTransform.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                drawnBallTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                System.out.println ("turning right " + turnSteps);
                turnSteps++;
            }
            else
            {
                turnSteps = 15;
            }
        }
        if (upHeld && frameCounter % 2 == 0)
        {
            // tiltSteps stays within -13..8 at 2 degrees per step, giving a total pitch span of 21
            // steps = 42 degrees.
            if (tiltSteps < 8)
            {
                // elevationIndex (0..19) is clamped separately from tiltSteps, so near the limits
                // it can stop moving while the pitch still changes.
                if (elevationIndex < 19)
                {
                    elevationIndex++;
                }
                else
                {
                    elevationIndex = 19;
                }
                // Changing pitchAngle here keeps the next turn's undo/redo pitch pair equal to the
                // rotation already on the parts.
                pitchAngle -= 2;
                launcherTransform.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform1.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform2.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform3.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform4.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform5.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform6.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform7.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                powerTransform8.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                drawnBallTransform.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                System.out.println ("Strain Up " + tiltSteps);
                tiltSteps++;
            }
            else
            {
                tiltSteps = 8;
            }
        }
        if (downHeld && frameCounter % 2 == 0)
        {
            if (tiltSteps > -13)
            {
                if (elevationIndex > 0)
                {
                    elevationIndex--;
                }
                else
                {
                    elevationIndex = 0;
                }
                pitchAngle += 2;
                launcherTransform.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform1.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform2.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform3.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform4.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform5.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform6.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform7.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                powerTransform8.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                drawnBallTransform.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                System.out.println ("Strain Down " + tiltSteps);
                tiltSteps--;
            }
            else
            {
                tiltSteps = -13;
            }
        }
        // Power changes only every third tick (150 ms at 50 ms per tick). powerLevel stays within
        // 2..8 and each step moves initialVelocity by 5, so the velocity can range 30 units above
        // its starting level.
        if (threeHeld && frameCounter % 3 == 0)
        {
            if (powerLevel > 2)
            {
                initialVelocity -= 5F;
                powerLevel--;
            }
            else
            {
                powerLevel = 2;
            }
            System.out.println ("initial_velocity Up " + initialVelocity + " " + powerLevel);
        }
        if (nineHeld && frameCounter % 3 == 0)
        {
            if (powerLevel < 8)
            {
                initialVelocity += 5F;
                powerLevel++;
            }
            else
            {
                powerLevel = 8;
            }
            System.out.println ("initial_velocity Down" + initialVelocity + " " + powerLevel);
        }
        // The ball stops moving once it has hit a pane.
        if (launchPressed && !paneHit)
        {
            updateBallFlight();
        }
    }

    private void releaseGlassGrids()
    {
        // Slot 0 marks a board as built; only built boards are cleared, together with their own
        // mesh and part, so they can be garbage collected.
        if (glassGrid3x3[0] != null)
        {
            System.out.println ("mGameGlass3X3 deallocated");
            for (int i = 0; i < 9; i++)
            {
                glassGrid3x3[i] = null;
            }
            crackMesh3x3 = null;
            crackTransform3x3 = null;
        }
        if (glassGrid4x4[0] != null)
        {
            System.out.println ("mGameGlass4X4 deallocated");
            for (int i = 0; i < 16; i++)
            {
                glassGrid4x4[i] = null;
            }
            crackMesh4x4 = null;
            crackTransform4x4 = null;
        }
        if (glassGrid5x5[0] != null)
        {
            System.out.println ("mGameGlass5X5 deallocated");
            for (int i = 0; i < 25; i++)
            {
                glassGrid5x5[i] = null;
            }
            crackMesh5x5 = null;
            crackTransform5x5 = null;
        }
    }

    /**
     * One game step. It moves the ball, runs the camera intro, tests for a pane hit and ends the
     * throw on ground contact. It also handles a cleared grid, including saving unlocks and
     * switching to the win or loss screen. IOException comes from loading board textures and
     * screen images.
     */
    private void updateGame() throws IOException {

        // Movement is applied before the position is read, so the hit test and the ground test see
        // this frame's position.
        applyMovement();

        // Entries 3, 7 and 11 of ballMatrix are used below as the ball's x, y and z.
        ballTransform.get(ballMatrix);
        camera.getMatrix();

        //adjusting camera
        if (cameraIntro == true) {
            // The intro runs after start and again after every grid clear, where cameraHeight is
            // put back to 20 and cameraIntro to true.
            if (cameraHeight > 3.0f) {
                // The camera rides a circle of radius 80 around the look-at point (y 3, z -70) in
                // the y-z plane. For a height h, z = sqrt(80² - (h-3)²) - 70. At h = 20 this is
                // sqrt(6400 - 289) - 70 ≈ 8.17, and at h = 3 it is 80 - 70 = 10. The square root
                // stays real only while |h - 3| ≤ 80, so a start height above 83 would give NaN.
                float z=(float)Math.sqrt(80.0f*80.0f-(cameraHeight-3.0f)*(cameraHeight-3.0f))-70.0f;
                camera.setPosition(0.0f, cameraHeight, z);
                camera.lookAt(0.0f, 3.0f, -70.0f);
                // Starting at 20 and stepping by 0.4, the sweep covers the heights 20, 19.6 … 3.2,
                // about 43 frames, before the else branch takes over. Float rounding can shift
                // this by one frame.
                cameraHeight = cameraHeight - 0.4f;
            } else {
                // Snaps to the arc's own end point (z = 10 at height 3), so the final step does
                // not jump. It also drops the rounding left by the repeated 0.4 steps.
                camera.setPosition(0.0f, 3.0f, 10);
                camera.lookAt(0.0f, 3.0f, -70.0f);
                cameraIntro = false;
            }
        }


        //checks if the ball collides with level 1 glass(3x3)  
        if (levelType == 1) {
            // No pane is tested while paneHit is true, so one hit latches until that flag is
            // cleared. A grid cannot count as cleared while it is set either.
            if (paneHit != true) {
                //checks if the ball collides with oth glass
                if (ballMatrix[3] > glassGrid3x3[0].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[0].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[0].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[0].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[0].getZ()) && !paneBroken[0]) {
                    System.out.println("ball collided with 0th glass");
                    crackShown[0] = true;
                    paneBroken[0] = true;
                    paneHit = true;
                } //checks if the ball collides with 1st glass
                else if (ballMatrix[3] > glassGrid3x3[1].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[1].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[1].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[1].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[1].getZ()) && !paneBroken[1]) {
                    System.out.println("ball collided with 1st glass");
                    crackShown[1] = true;
                    paneBroken[1] = true;
                    paneHit = true;
                } //checks if the ball collides with 2nd glass       
                else if (ballMatrix[3] > glassGrid3x3[2].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[2].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[2].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[2].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[2].getZ()) && !paneBroken[2]) {
                    System.out.println("ball collided with 2nd glass");
                    crackShown[2] = true;
                    paneBroken[2] = true;
                    paneHit = true;
                } //checks if the ball collides with 3rd glass
                else if (ballMatrix[3] > glassGrid3x3[3].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[3].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[3].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[3].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[3].getZ()) && !paneBroken[3]) {
                    System.out.println("ball collided with 3rd glass");
                    crackShown[3] = true;
                    paneBroken[3] = true;
                    paneHit = true;
                } //checks if the ball collides with 4th glass
                else if (ballMatrix[3] > glassGrid3x3[4].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[4].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[4].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[4].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[4].getZ()) && !paneBroken[4]) {
                    System.out.println("ball collided with 4th glass");
                    crackShown[4] = true;
                    paneBroken[4] = true;
                    paneHit = true;
                } //checks if the ball collides with 5th glass
                else if (ballMatrix[3] > glassGrid3x3[5].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[5].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[5].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[5].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[5].getZ()) && !paneBroken[5]) {
                    System.out.println("ball collided with 5th glass");
                    crackShown[5] = true;
                    paneBroken[5] = true;
                    paneHit = true;
                } //checks if the ball collides with 6th glass
                else if (ballMatrix[3] > glassGrid3x3[6].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[6].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[6].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[6].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[6].getZ()) && !paneBroken[6]) {
                    System.out.println("ball collided with 6th glass");
                    crackShown[6] = true;
                    paneBroken[6] = true;
                    paneHit = true;
                } //checks if the ball collides with 7th glass
                else if (ballMatrix[3] > glassGrid3x3[7].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[7].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[7].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[7].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[7].getZ()) && !paneBroken[7]) {
                    System.out.println("ball collided with 7th glass");
                    crackShown[7] = true;
                    paneBroken[7] = true;
                    paneHit = true;
                } //checks if the ball collides with 8th glass
                else if (ballMatrix[3] > glassGrid3x3[8].getX() - level1HalfWidth && ballMatrix[3] < glassGrid3x3[8].getX() + level1HalfWidth && ballMatrix[7] > glassGrid3x3[8].getY() - level1HalfHeight && ballMatrix[7] < glassGrid3x3[8].getY() + level1HalfHeight && ballMatrix[11] < (glassGrid3x3[8].getZ()) && !paneBroken[8]) {
                    System.out.println("ball collided with 8th glass");
                    crackShown[8] = true;
                    paneBroken[8] = true;
                    paneHit = true;
                } else {
                    System.out.println("no collision " + levelType + "gridPass " + gridPass);
                }
            }
        } //checks if ball collides with level 2 glass(4x4)
        else if (levelType == 2) {
            // Same rules as the 3x3 grid, using the 4x4 positions, the level 2 box size and
            // indices 0 to 15 of the shared arrays.
            if (paneHit != true) {
                //checks if the ball collides with oth glass
                if (ballMatrix[3] > glassGrid4x4[0].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[0].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[0].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[0].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[0].getZ()) && !paneBroken[0]) {
                    System.out.println("ball collided with 0th glass");
                    crackShown[0] = true;
                    paneBroken[0] = true;
                    paneHit = true;
                } //checks if the ball collides with 1st glass       
                else if (ballMatrix[3] > glassGrid4x4[1].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[1].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[1].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[1].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[1].getZ()) && !paneBroken[1]) {
                    System.out.println("ball collided with 1st glass");
                    crackShown[1] = true;
                    paneBroken[1] = true;
                    paneHit = true;
                } //checks if the ball collides with 2nd glass
                else if (ballMatrix[3] > glassGrid4x4[2].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[2].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[2].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[2].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[2].getZ()) && !paneBroken[2]) {
                    System.out.println("ball collided with 2nd glass");
                    crackShown[2] = true;
                    paneBroken[2] = true;
                    paneHit = true;
                } //checks if the ball collides with 3rd glass
                else if (ballMatrix[3] > glassGrid4x4[3].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[3].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[3].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[3].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[3].getZ()) && !paneBroken[3]) {
                    System.out.println("ball collided with 3rd glass");
                    crackShown[3] = true;
                    paneBroken[3] = true;
                    paneHit = true;
                } //checks if the ball collides with 4th glass
                else if (ballMatrix[3] > glassGrid4x4[4].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[4].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[4].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[4].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[4].getZ()) && !paneBroken[4]) {
                    System.out.println("ball collided with 4th glass");
                    crackShown[4] = true;
                    paneBroken[4] = true;
                    paneHit = true;
                } //checks if the ball collides with 5th glass
                else if (ballMatrix[3] > glassGrid4x4[5].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[5].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[5].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[5].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[5].getZ()) && !paneBroken[5]) {
                    System.out.println("ball collided with 5th glass");
                    crackShown[5] = true;
                    paneBroken[5] = true;
                    paneHit = true;
                } //checks if the ball collides with 6th glass
                else if (ballMatrix[3] > glassGrid4x4[6].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[6].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[6].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[6].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[6].getZ()) && !paneBroken[6]) {
                    System.out.println("ball collided with 6th glass");
                    crackShown[6] = true;
                    paneBroken[6] = true;
                    paneHit = true;
                } //checks if the ball collides with 7th glass
                else if (ballMatrix[3] > glassGrid4x4[7].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[7].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[7].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[7].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[7].getZ()) && !paneBroken[7]) {
                    System.out.println("ball collided with 7th glass");
                    crackShown[7] = true;
                    paneBroken[7] = true;
                    paneHit = true;
                } //checks if the ball collides with 8th glass
                else if (ballMatrix[3] > glassGrid4x4[8].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[8].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[8].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[8].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[8].getZ()) && !paneBroken[8]) {
                    System.out.println("ball collided with 8th glass");
                    crackShown[8] = true;
                    paneBroken[8] = true;
                    paneHit = true;
                } //checks if the ball collides with 9th glass
                else if (ballMatrix[3] > glassGrid4x4[9].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[9].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[9].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[9].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[9].getZ()) && !paneBroken[9]) {
                    System.out.println("ball collided with 9th glass");
                    crackShown[9] = true;
                    paneBroken[9] = true;
                    paneHit = true;
                } //checks if the ball collides with 10th glass
                else if (ballMatrix[3] > glassGrid4x4[10].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[10].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[10].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[10].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[10].getZ()) && !paneBroken[10]) {
                    System.out.println("ball collided with 10th glass");
                    crackShown[10] = true;
                    paneBroken[10] = true;
                    paneHit = true;
                } //checks if the ball collides with 11th glass
                else if (ballMatrix[3] > glassGrid4x4[11].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[11].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[11].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[11].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[11].getZ()) && !paneBroken[11]) {
                    System.out.println("ball collided with 11th glass");
                    crackShown[11] = true;
                    paneBroken[11] = true;
                    paneHit = true;
                } //checks if the ball collides with 12th glass
                else if (ballMatrix[3] > glassGrid4x4[12].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[12].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[12].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[12].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[12].getZ()) && !paneBroken[12]) {
                    System.out.println("ball collided with 12th glass");
                    crackShown[12] = true;
                    paneBroken[12] = true;
                    paneHit = true;
                } //checks if ball is collides with 13th glass
                else if (ballMatrix[3] > glassGrid4x4[13].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[13].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[13].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[13].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[13].getZ()) && !paneBroken[13]) {
                    System.out.println("ball collided with 13th glass");
                    crackShown[13] = true;
                    paneBroken[13] = true;
                    paneHit = true;
                } //checks if ball is collides with 14th glass
                else if (ballMatrix[3] > glassGrid4x4[14].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[14].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[14].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[14].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[14].getZ()) && !paneBroken[14]) {
                    System.out.println("ball collided with 14th glass");
                    crackShown[14] = true;
                    paneBroken[14] = true;
                    paneHit = true;
                } //checks if ball is collides with 15th glass
                else if (ballMatrix[3] > glassGrid4x4[15].getX() - level2HalfWidth && ballMatrix[3] < glassGrid4x4[15].getX() + level2HalfWidth && ballMatrix[7] > glassGrid4x4[15].getY() - level2HalfHeight && ballMatrix[7] < glassGrid4x4[15].getY() + level2HalfHeight && ballMatrix[11] < (glassGrid4x4[15].getZ()) && !paneBroken[15]) {
                    System.out.println("ball collided with 15th glass");
                    crackShown[15] = true;
                    paneBroken[15] = true;
                    paneHit = true;
                } else {
                    System.out.println("no collision " + levelType + "gridPass " + gridPass);
                }
            }
        } else if (levelType == 3) {//checks if ball is collides with level 3 glass(5x5)
            // Same rules again, using the 5x5 positions, the level 3 box size and all 25 indices.
            if (paneHit != true) {
                //checks if the ball collides with oth glass
                if (ballMatrix[3] > glassGrid5x5[0].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[0].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[0].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[0].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[0].getZ()) && !paneBroken[0]) {
                    System.out.println("ball collided with 0th glass");
                    crackShown[0] = true;
                    paneBroken[0] = true;
                    paneHit = true;
                } //checks if the ball collides with 1st glass       
                else if (ballMatrix[3] > glassGrid5x5[1].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[1].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[1].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[1].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[1].getZ()) && !paneBroken[1]) {
                    System.out.println("ball collided with 1st glass");
                    crackShown[1] = true;
                    paneBroken[1] = true;
                    paneHit = true;
                } //checks if the ball collides with 2nd glass
                else if (ballMatrix[3] > glassGrid5x5[2].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[2].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[2].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[2].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[2].getZ()) && !paneBroken[2]) {
                    System.out.println("ball collided with 2nd glass");
                    crackShown[2] = true;
                    paneBroken[2] = true;
                    paneHit = true;
                } //checks if the ball collides with 3rd glass
                else if (ballMatrix[3] > glassGrid5x5[3].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[3].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[3].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[3].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[3].getZ()) && !paneBroken[3]) {
                    System.out.println("ball collided with 3rd glass");
                    crackShown[3] = true;
                    paneBroken[3] = true;
                    paneHit = true;
                } //checks if the ball collides with 4th glass
                else if (ballMatrix[3] > glassGrid5x5[4].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[4].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[4].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[4].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[4].getZ()) && !paneBroken[4]) {
                    System.out.println("ball collided with 4th glass");
                    crackShown[4] = true;
                    paneBroken[4] = true;
                    paneHit = true;
                } //checks if the ball collides with 5th glass
                else if (ballMatrix[3] > glassGrid5x5[5].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[5].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[5].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[5].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[5].getZ()) && !paneBroken[5]) {
                    System.out.println("ball collided with 5th glass");
                    crackShown[5] = true;
                    paneBroken[5] = true;
                    paneHit = true;
                } //checks if the ball collides with 6th glass
                else if (ballMatrix[3] > glassGrid5x5[6].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[6].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[6].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[6].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[6].getZ()) && !paneBroken[6]) {
                    System.out.println("ball collided with 6th glass");
                    crackShown[6] = true;
                    paneBroken[6] = true;
                    paneHit = true;
                } //checks if the ball collides with 7th glass
                else if (ballMatrix[3] > glassGrid5x5[7].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[7].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[7].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[7].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[7].getZ()) && !paneBroken[7]) {
                    System.out.println("ball collided with 7th glass");
                    crackShown[7] = true;
                    paneBroken[7] = true;
                    paneHit = true;
                } //checks if the ball collides with 8th glass
                else if (ballMatrix[3] > glassGrid5x5[8].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[8].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[8].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[8].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[8].getZ()) && !paneBroken[8]) {
                    System.out.println("ball collided with 8th glass");
                    crackShown[8] = true;
                    paneBroken[8] = true;
                    paneHit = true;
                } //checks if the ball collides with 9th glass
                else if (ballMatrix[3] > glassGrid5x5[9].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[9].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[9].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[9].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[9].getZ()) && !paneBroken[9]) {
                    System.out.println("ball collided with 9th glass");
                    crackShown[9] = true;
                    paneBroken[9] = true;
                    paneHit = true;
                } //checks if the ball collides with 10th glass
                else if (ballMatrix[3] > glassGrid5x5[10].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[10].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[10].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[10].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[10].getZ()) && !paneBroken[10]) {
                    System.out.println("ball collided with 10th glass");
                    crackShown[10] = true;
                    paneBroken[10] = true;
                    paneHit = true;
                } //checks if the ball collides with 11th glass
                else if (ballMatrix[3] > glassGrid5x5[11].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[11].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[11].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[11].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[11].getZ()) && !paneBroken[11]) {
                    System.out.println("ball collided with 11th glass");
                    crackShown[11] = true;
                    paneBroken[11] = true;
                    paneHit = true;
                } //checks if the ball collides with 12th glass
                else if (ballMatrix[3] > glassGrid5x5[12].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[12].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[12].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[12].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[12].getZ()) && !paneBroken[12]) {
                    System.out.println("ball collided with 12th glass");
                    crackShown[12] = true;
                    paneBroken[12] = true;
                    paneHit = true;
                } //checks if ball is collides with 13th glass
                else if (ballMatrix[3] > glassGrid5x5[13].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[13].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[13].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[13].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[13].getZ()) && !paneBroken[13]) {
                    System.out.println("ball collided with 13th glass");
                    crackShown[13] = true;
                    paneBroken[13] = true;
                    paneHit = true;
                } //checks if ball is collides with 14th glass
                else if (ballMatrix[3] > glassGrid5x5[14].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[14].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[14].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[14].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[14].getZ()) && !paneBroken[14]) {
                    System.out.println("ball collided with 14th glass");
                    crackShown[14] = true;
                    paneBroken[14] = true;
                    paneHit = true;
                } //checks if ball is collides with 15th glass
                else if (ballMatrix[3] > glassGrid5x5[15].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[15].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[15].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[15].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[15].getZ()) && !paneBroken[15]) {
                    System.out.println("ball collided with 15th glass");
                    crackShown[15] = true;
                    paneBroken[15] = true;
                    paneHit = true;
                } //checks if ball is collides with 16th glass
                else if (ballMatrix[3] > glassGrid5x5[16].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[16].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[16].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[16].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[16].getZ()) && !paneBroken[16]) {
                    System.out.println("ball collided with 16th glass");
                    crackShown[16] = true;
                    paneBroken[16] = true;
                    paneHit = true;
                } //checks if ball is collides with 17th glass
                else if (ballMatrix[3] > glassGrid5x5[17].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[17].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[17].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[17].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[17].getZ()) && !paneBroken[17]) {
                    System.out.println("ball collided with 17th glass");
                    crackShown[17] = true;
                    paneBroken[17] = true;
                    paneHit = true;
                } //checks if ball is collides with 18th glass
                else if (ballMatrix[3] > glassGrid5x5[18].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[18].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[18].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[18].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[18].getZ()) && !paneBroken[18]) {
                    System.out.println("ball collided with 18th glass");
                    crackShown[18] = true;
                    paneBroken[18] = true;
                    paneHit = true;
                } //checks if ball is collides with 19th glass
                else if (ballMatrix[3] > glassGrid5x5[19].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[19].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[19].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[19].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[19].getZ()) && !paneBroken[19]) {
                    System.out.println("ball collided with 19th glass");
                    crackShown[19] = true;
                    paneBroken[19] = true;
                    paneHit = true;
                } //checks if ball is collides with 20th glass
                else if (ballMatrix[3] > glassGrid5x5[20].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[20].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[20].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[20].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[20].getZ()) && !paneBroken[20]) {
                    System.out.println("ball collided with 20th glass");
                    crackShown[20] = true;
                    paneBroken[20] = true;
                    paneHit = true;
                } //checks if ball is collides with 21st glass
                else if (ballMatrix[3] > glassGrid5x5[21].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[21].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[21].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[21].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[21].getZ()) && !paneBroken[21]) {
                    System.out.println("ball collided with 21st glass");
                    crackShown[21] = true;
                    paneBroken[21] = true;
                    paneHit = true;
                } //checks if ball is collides with 22nd glass
                else if (ballMatrix[3] > glassGrid5x5[22].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[22].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[22].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[22].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[22].getZ()) && !paneBroken[22]) {
                    System.out.println("ball collided with 22nd glass");
                    crackShown[22] = true;
                    paneBroken[22] = true;
                    paneHit = true;
                } //checks if ball is collides with 23rd glass
                else if (ballMatrix[3] > glassGrid5x5[23].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[23].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[23].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[23].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[23].getZ()) && !paneBroken[23]) {
                    System.out.println("ball collided with 23th glass");
                    crackShown[23] = true;
                    paneBroken[23] = true;
                    paneHit = true;
                } //checks if ball is collides with 24th glass
                else if (ballMatrix[3] > glassGrid5x5[24].getX() - level3HalfWidth && ballMatrix[3] < glassGrid5x5[24].getX() + level3HalfWidth && ballMatrix[7] > glassGrid5x5[24].getY() - level3HalfHeight && ballMatrix[7] < glassGrid5x5[24].getY() + level3HalfHeight && ballMatrix[11] < (glassGrid5x5[24].getZ()) && !paneBroken[24]) {
                    System.out.println("ball collided with 24th glass");
                    crackShown[24] = true;
                    paneBroken[24] = true;
                    paneHit = true;
                } else {
                    System.out.println("no collision " + levelType + "gridPass " + gridPass);
                }
            }
        }

//checks ball y
        System.out.println("ball y" + ballMatrix[7]);
        //if ball is touches ground    
        if ((ballMatrix[7] < 0.0f) || (ballMatrix[11] < -70.0f - 80.0f)) {
            System.out.println("ball touches ground y" + ballMatrix[7] + "z " + ballMatrix[11]);
            resetBall();
            crackFrame = 0;
            missCount++;
            // Each finished throw costs one step, whether or not it broke a pane. The count may go
            // below zero. It is only judged at the second clear of a grid, where 0 or more wins
            // and anything lower loses.
            missesLeft--;
            // Only the per-throw crack marks are cleared. paneBroken keeps panes broken
            // across throws, so the grid fills up over many throws. launchPressed is reset below;
            // resetBall() above has already released the paneHit latch.
            for (int i = 0; i < 25; i++) {
                crackShown[i] = false;
            }
            launchPressed = false;
        }

        //level1  

        if (levelType == 1) {


            // Only the lowest-indexed cracked pane is shown. crackTransform3x3 is moved onto it and
            // loadCrackTexture runs for crackMesh3x3. This repeats on every frame while the mark
            // stays set, not once per hit, until the ground test clears the crack marks.
            if (crackShown[0] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[0].getX(), glassGrid3x3[0].getY(), glassGrid3x3[0].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[1] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[1].getX(), glassGrid3x3[1].getY(), glassGrid3x3[1].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[2] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[2].getX(), glassGrid3x3[2].getY(), glassGrid3x3[2].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[3] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[3].getX(), glassGrid3x3[3].getY(), glassGrid3x3[3].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[4] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[4].getX(), glassGrid3x3[4].getY(), glassGrid3x3[4].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[5] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[5].getX(), glassGrid3x3[5].getY(), glassGrid3x3[5].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[6] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[6].getX(), glassGrid3x3[6].getY(), glassGrid3x3[6].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[7] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[7].getX(), glassGrid3x3[7].getY(), glassGrid3x3[7].getZ());
                loadCrackTexture(crackMesh3x3);
            } else if (crackShown[8] == true) {
                crackTransform3x3.setTranslation(glassGrid3x3[8].getX(), glassGrid3x3[8].getY(), glassGrid3x3[8].getZ());
                loadCrackTexture(crackMesh3x3);
            }
            // The grid counts as cleared only when all nine panes are broken and no hit is latched
            // in paneHit. The clear therefore waits for the latch to be released.
            if ((paneBroken[0] && paneBroken[1] && paneBroken[2] && paneBroken[3] && paneBroken[4] && paneBroken[5] && paneBroken[6] && paneBroken[7] && paneBroken[8]) && paneHit != true) {
                if (boardIndex == 1) {
                    // boardIndex 1 to 3 picks the finished board picture for this grid. Any other
                    // value leaves the board texture as it is but still goes on to the round
                    // logic. Loader.load throws IOException for a missing resource, which leaves
                    // updateGame before the panes or the camera are reset. A first loaded object
                    // that is not an Image2D throws ClassCastException.
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex2.png")[0]);
                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    // The new texture goes into slot 0 of the board's first appearance. A fresh
                    // Texture2D carries the library's default blending, so FUNC_REPLACE is set on it
                    // again after the swap.
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                } else if (boardIndex == 2) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                } else if (boardIndex == 3) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex1.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                }

                // Re-arms the camera sweep from height 20 down to 3 for the next pass over the
                // grid.
                cameraHeight = 20.0f;
                cameraIntro = true;

                // Clears all 25 entries, not just the nine used here, because the arrays are
                // shared by every grid size and the next grid may use more of them.
                for (int i = 0; i < 25; i++) {
                    paneBroken[i] = false;
                    crackShown[i] = false;
                }
                gridPass++;
                // gridPass starts at 1 and rises on every clear. The first clear of a grid
                // (1 to 2) only resets the panes and the camera, and the same grid is played
                // again. The second clear (2 to 3) decides the round. A win puts it back to 1; a
                // loss leaves it above 2.
                if (gridPass > 2) {
                    if (missesLeft >= 0) {
                        gridPass = 1;
                        // Winning the 3x3 grid moves play to the 4x4 grid. Level 2 moves to the
                        // 5x5 grid, and level 3 stays at 3.
                        levelType = 2;
                        System.out.println("YOU WON " + missesLeft);
                        // A non-null volumeControl is taken as the sign that soundPlayer exists. The
                        // player is closed, not paused, on both a win and a loss.
                        if (volumeControl != null) {
                            soundPlayer.close();
                        }
                        //unlocking the next level
                        try {
                            // A barrier value of 1 means the board after it is still locked. Only
                            // the barrier matching the won board is cleared, and only if it was
                            // still 1, so replaying a board already passed saves nothing. All nine
                            // values are then written as strings to records 1 to 9, so each save
                            // holds the full set.
                            if (barrierOneRaised == 1 && boardIndex == 1) {
                                barrierOneRaised = 0;
                                // The flag is cleared in memory before the writes. If a write
                                // throws, the exception is dropped below. The records may then be
                                // left partly written while the in-memory flag stays 0.
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 2 UNLOCKED..............................................");
                            } else if (barrierTwoRaised == 1 && boardIndex == 2) {
                                barrierTwoRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 3 UNLOCKED..............................................");

                            } else if (barrierThreeRaised == 1 && boardIndex == 3) {
                                barrierThreeRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 4 UNLOCKED..............................................");

                            }
                        } catch (Exception ex) {
                        }
                        // Boards 3, 6 and 10 are the last of their grid size and use
                        // lastWinSprite; the others use winSprite, both over a fresh menuBackground.
                        // Image.createImage throws IOException for a missing file. That exception
                        // leaves updateGame with levelType and gridPass already moved on
                        // but screenState unchanged.
                        if (boardIndex != 3) {
                            menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            winSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            // Centres the sprite on the screen. On a 240 by 320 screen, a 200 by
                            // 100 image lands at (20, 110). Integer division drops the half pixel
                            // when the difference is odd.
                            winSprite.setPosition((getWidth() - winSprite.getWidth()) / 2, (getHeight() - winSprite.getHeight()) / 2);
                        } else {
                            menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            lastWinSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            lastWinSprite.setPosition((getWidth() - lastWinSprite.getWidth()) / 2, (getHeight() - lastWinSprite.getHeight()) / 2);
                        }

                        // In this method, 5 is set only after a win and 4 only after a loss.
                        screenState = 5;
                    } else if (missesLeft < 0) {
                        // On a loss, levelType stays the same and gridPass is left above 2.
                        System.out.println("GAME OVER:- U LOOSE. TRY AGAIN. " + missesLeft);
                        if (volumeControl != null) {
                            soundPlayer.close();
                        }
                        menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        loseSprite = new Sprite(Image.createImage("/res/menu/loose.png"));
                        loseSprite.setPosition((getWidth() - loseSprite.getWidth()) / 2, (getHeight() - loseSprite.getHeight()) / 2);

                        screenState = 4;
                    }
                }

                System.out.println("stage no 1..... " + levelType + " //////  " + screenState);
                return;
            }
        }
        //level 2
        else if (levelType == 2) {
            // Level 2 shows the hit pane through crackTransform4x4 and crackMesh4x4, with the same
            // lowest-index rule as level 1.
            if (crackShown[0] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[0].getX(), glassGrid4x4[0].getY(), glassGrid4x4[0].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[1] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[1].getX(), glassGrid4x4[1].getY(), glassGrid4x4[1].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[2] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[2].getX(), glassGrid4x4[2].getY(), glassGrid4x4[2].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[3] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[3].getX(), glassGrid4x4[3].getY(), glassGrid4x4[3].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[4] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[4].getX(), glassGrid4x4[4].getY(), glassGrid4x4[4].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[5] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[5].getX(), glassGrid4x4[5].getY(), glassGrid4x4[5].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[6] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[6].getX(), glassGrid4x4[6].getY(), glassGrid4x4[6].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[7] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[7].getX(), glassGrid4x4[7].getY(), glassGrid4x4[7].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[8] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[8].getX(), glassGrid4x4[8].getY(), glassGrid4x4[8].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[9] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[9].getX(), glassGrid4x4[9].getY(), glassGrid4x4[9].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[10] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[10].getX(), glassGrid4x4[10].getY(), glassGrid4x4[10].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[11] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[11].getX(), glassGrid4x4[11].getY(), glassGrid4x4[11].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[12] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[12].getX(), glassGrid4x4[12].getY(), glassGrid4x4[12].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[13] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[13].getX(), glassGrid4x4[13].getY(), glassGrid4x4[13].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[14] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[14].getX(), glassGrid4x4[14].getY(), glassGrid4x4[14].getZ());
                loadCrackTexture(crackMesh4x4);
            } else if (crackShown[15] == true) {
                crackTransform4x4.setTranslation(glassGrid4x4[15].getX(), glassGrid4x4[15].getY(), glassGrid4x4[15].getZ());
                loadCrackTexture(crackMesh4x4);
            }
            // Same clear rule over sixteen panes. Boards 4 to 6 have their own finished pictures.
            if ((paneBroken[0] && paneBroken[1] && paneBroken[2] && paneBroken[3] && paneBroken[4] && paneBroken[5] && paneBroken[6] && paneBroken[7] && paneBroken[8] && paneBroken[9] && paneBroken[10] && paneBroken[11] && paneBroken[12] && paneBroken[13] && paneBroken[14] && paneBroken[15]) && paneHit != true) {
                if (boardIndex == 4) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex4.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                } else if (boardIndex == 5) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex5.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                } else if (boardIndex == 6) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex6.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                }
                gridPass++;
                if (gridPass > 2) {
                    if (missesLeft >= 0) {
                        gridPass = 1;
                        levelType = 3;
                        System.out.println("YOU WON");
                        if (volumeControl != null) {
                            soundPlayer.close();
                        }
                        //unlocking the next level
                        try {
                            // Barriers four to six guard the boards after 4, 5 and 6. They follow
                            // the same clear-then-save-all pattern as level 1.
                            if (barrierFourRaised == 1 && boardIndex == 4) {
                                barrierFourRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 5 UNLOCKED..............................................");
                            } else if (barrierFiveRaised == 1 && boardIndex == 5) {
                                barrierFiveRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 6 UNLOCKED..............................................");
                            } else if (barrierSixRaised == 1 && boardIndex == 6) {
                                barrierSixRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);

                                System.out.println("LEVEL 7 UNLOCKED..............................................");

                            }
                        } catch (Exception ex) {
                        }
                        if (boardIndex != 6) {
                            menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            winSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            winSprite.setPosition((getWidth() - winSprite.getWidth()) / 2, (getHeight() - winSprite.getHeight()) / 2);
                        } else {
                            menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            lastWinSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            lastWinSprite.setPosition((getWidth() - lastWinSprite.getWidth()) / 2, (getHeight() - lastWinSprite.getHeight()) / 2);
                        }

                        screenState = 5;
                    } else if (missesLeft < 0) {
                        System.out.println("GAME OVER:- U LOOSE. TRY AGAIN. " + missesLeft);
                        if (volumeControl != null) {
                            soundPlayer.close();
                        }
                        menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        loseSprite = new Sprite(Image.createImage("/res/menu/loose.png"));
                        loseSprite.setPosition((getWidth() - loseSprite.getWidth()) / 2, (getHeight() - loseSprite.getHeight()) / 2);

                        screenState = 4;
                    }
                }
                // In levels 2 and 3 the panes and camera are reset after the win or loss check,
                // not before. Either way the reset happens before the method ends, on a loss as
                // well.
                cameraHeight = 20.0f;
                cameraIntro = true;
                for (int i = 0; i < 25; i++) {
                    paneBroken[i] = false;
                    crackShown[i] = false;
                }
                System.out.println("stage no 2..... " + levelType);
                return;
            }
        }
        //level 3
        else if (levelType == 3) {
            // Level 3 shows the hit pane through crackTransform5x5 and crackMesh5x5.
            if (crackShown[0] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[0].getX(), glassGrid5x5[0].getY(), glassGrid5x5[0].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[1] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[1].getX(), glassGrid5x5[1].getY(), glassGrid5x5[1].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[2] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[2].getX(), glassGrid5x5[2].getY(), glassGrid5x5[2].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[3] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[3].getX(), glassGrid5x5[3].getY(), glassGrid5x5[3].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[4] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[4].getX(), glassGrid5x5[4].getY(), glassGrid5x5[4].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[5] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[5].getX(), glassGrid5x5[5].getY(), glassGrid5x5[5].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[6] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[6].getX(), glassGrid5x5[6].getY(), glassGrid5x5[6].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[7] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[7].getX(), glassGrid5x5[7].getY(), glassGrid5x5[7].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[8] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[8].getX(), glassGrid5x5[8].getY(), glassGrid5x5[8].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[9] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[9].getX(), glassGrid5x5[9].getY(), glassGrid5x5[9].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[10] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[10].getX(), glassGrid5x5[10].getY(), glassGrid5x5[10].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[11] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[11].getX(), glassGrid5x5[11].getY(), glassGrid5x5[11].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[12] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[12].getX(), glassGrid5x5[12].getY(), glassGrid5x5[12].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[13] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[13].getX(), glassGrid5x5[13].getY(), glassGrid5x5[13].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[14] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[14].getX(), glassGrid5x5[14].getY(), glassGrid5x5[14].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[15] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[15].getX(), glassGrid5x5[15].getY(), glassGrid5x5[15].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[16] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[16].getX(), glassGrid5x5[16].getY(), glassGrid5x5[16].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[17] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[17].getX(), glassGrid5x5[17].getY(), glassGrid5x5[17].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[18] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[18].getX(), glassGrid5x5[18].getY(), glassGrid5x5[18].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[19] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[19].getX(), glassGrid5x5[19].getY(), glassGrid5x5[19].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[20] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[20].getX(), glassGrid5x5[20].getY(), glassGrid5x5[20].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[21] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[21].getX(), glassGrid5x5[21].getY(), glassGrid5x5[21].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[22] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[22].getX(), glassGrid5x5[22].getY(), glassGrid5x5[22].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[23] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[23].getX(), glassGrid5x5[23].getY(), glassGrid5x5[23].getZ());
                loadCrackTexture(crackMesh5x5);
            } else if (crackShown[24] == true) {
                crackTransform5x5.setTranslation(glassGrid5x5[24].getX(), glassGrid5x5[24].getY(), glassGrid5x5[24].getZ());
                loadCrackTexture(crackMesh5x5);
            }
            // Twenty-five panes. Boards 7 to 10 have finished pictures here, though only 7 to 9
            // have a barrier to clear below.
            if ((paneBroken[0] && paneBroken[1] && paneBroken[2] && paneBroken[3] && paneBroken[4] && paneBroken[5] && paneBroken[6] && paneBroken[7] && paneBroken[8] && paneBroken[9] && paneBroken[10] && paneBroken[11] && paneBroken[12] && paneBroken[13] && paneBroken[14] && paneBroken[15] && paneBroken[16] && paneBroken[17] && paneBroken[18] && paneBroken[19] && paneBroken[20] && paneBroken[21] && paneBroken[22] && paneBroken[23] && paneBroken[24]) && paneHit != true) {
                if (boardIndex == 7) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex7.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                } else if (boardIndex == 8) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex8.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                } else if (boardIndex == 9) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex9.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                } else if (boardIndex == 10) {
                    Texture2D finishedTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board2_uv_tex10.png")[0]);

                    boardAppearance = boardMesh.getAppearance(0);
                    boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                    boardTexture = finishedTexture;
                    boardMesh.getAppearance(0).setTexture(0, boardTexture);
                    boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

                }
                gridPass++;
                if (gridPass > 2) {
                    if (missesLeft >= 0) {
                        gridPass = 1;
                        levelType = 3;
                        System.out.println("YOU WON");
                        if (volumeControl != null) {
                            soundPlayer.close();
                        }
                        //unlocking the next level
                        try {
                            // Barriers seven to nine guard the boards after 7, 8 and 9. Board 10
                            // has no barrier of its own, so winning it saves nothing.
                            if (barrierSevenRaised == 1 && boardIndex == 7) {
                                barrierSevenRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 8 UNLOCKED..............................................");
                            } else if (barrierEightRaised == 1 && boardIndex == 8) {
                                barrierEightRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 9 UNLOCKED..............................................");
                            } else if (barrierNineRaised == 1 && boardIndex == 9) {
                                barrierNineRaised = 0;
                                saveStore.saveRecord(String.valueOf(barrierOneRaised), 1);
                                saveStore.saveRecord(String.valueOf(barrierTwoRaised), 2);
                                saveStore.saveRecord(String.valueOf(barrierThreeRaised), 3);
                                saveStore.saveRecord(String.valueOf(barrierFourRaised), 4);
                                saveStore.saveRecord(String.valueOf(barrierFiveRaised), 5);
                                saveStore.saveRecord(String.valueOf(barrierSixRaised), 6);
                                saveStore.saveRecord(String.valueOf(barrierSevenRaised), 7);
                                saveStore.saveRecord(String.valueOf(barrierEightRaised), 8);
                                saveStore.saveRecord(String.valueOf(barrierNineRaised), 9);
                                System.out.println("LEVEL 10 UNLOCKED..............................................");

                            }
                        } catch (Exception ex) {
                        }
                        if (boardIndex != 10) {
                            menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            winSprite = new Sprite(Image.createImage("/res/menu/win.png"));
                            winSprite.setPosition((getWidth() - winSprite.getWidth()) / 2, (getHeight() - winSprite.getHeight()) / 2);
                        } else {
                            menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                            // Only board 10 uses last.png. Boards 3 and 6 show the ordinary win
                            // picture through lastWinSprite.
                            lastWinSprite = new Sprite(Image.createImage("/res/menu/last.png"));
                            lastWinSprite.setPosition((getWidth() - lastWinSprite.getWidth()) / 2, (getHeight() - lastWinSprite.getHeight()) / 2);
                        }

                        screenState = 5;
                    } else if (missesLeft < 0) {
                        System.out.println("GAME OVER:- U LOOSE. TRY AGAIN. " + missesLeft);
                        if (volumeControl != null) {
                            soundPlayer.close();
                        }

                        menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        loseSprite = new Sprite(Image.createImage("/res/menu/loose.png"));
                        loseSprite.setPosition((getWidth() - loseSprite.getWidth()) / 2, (getHeight() - loseSprite.getHeight()) / 2);

                        screenState = 4;
                    }
                }
                cameraHeight = 20.0f;
                cameraIntro = true;
                for (int i = 0; i < 25; i++) {
                    paneBroken[i] = false;
                    crackShown[i] = false;
                }
                System.out.println("stage no 3..... " + levelType);

            }
        } 
    }

/**
 * Loads and prefetches the player and sets its volume from the sound meter. soundMeterSprite must
 * already exist; if it does not, the NullPointerException is caught and logged like any other load
 * failure.
 */
private void initSound() {
    try {
        soundPlayer = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/Glass Break 01.wav"), "audio/x-wav");
        // Prefetching realizes the player, so its controls can be looked up on the next line.
        soundPlayer.prefetch();
        
        // Set volume
        volumeControl = (VolumeControl) soundPlayer.getControl("VolumeControl");
        if (volumeControl != null) {
            // Level is the meter frame times eight, so frames 0..12 give 0..96. VolumeControl
            // clamps anything above 100, so frame 13 (104) plays at 100. If the control is absent,
            // the player keeps its default level.
            volumeControl.setLevel(soundMeterSprite.getFrame() * 8);
            System.out.println("SOUND SETTING IS DONE........................................................");
        }
    } catch (Exception e) {
        System.out.println("PROBLEM IN SOUND"+e.getMessage());
    }
}

//Paints the things to be displayed
public final void paint(Graphics g) {

        	    
        	    // White is set before any branch because state 0 fills the whole screen with the
        	    // current colour.
        	    g.setFont(gameFont);
                    g.setColor(0xFFFFFF);
        	    // Screen states handled: 0, 10, 1, 2 (sub-screens chosen by menuSelection), 3 (3D
        	    // play), 4, 5, 6 and 405. Any other state paints nothing.
        	    if (screenState == 0) {
                g.fillRect(0, 0, screenWidth, screenHeight);
                logoSprite.paint(g);
                // loadingBarSprite is layered over logoSprite only once logoShown is set.
                if (logoShown) {
                    loadingBarSprite.paint(g);
                }
            } else if (screenState == 10) {
                // splashSprite is null-checked, so state 10 can be painted before that sprite is
                // loaded.
                if (splashSprite != null) {                    
                    splashSprite.paint(g);
                }
            } else if (screenState == 1) {
                menuBackground.paint(g);
                menuBarSprite.paint(g);
                highlightSprite.paint(g);
                soundSettingsSprite.paint(g);
                onOffSprite.paint(g);
            } else if (screenState == 2) {
                if (menuSelection == 1) {
                    menuBackground.paint(g);
                    okSprite.paint(g);
                    backButton.paint(g);
                    levelSprite.paint(g);
                    levelFrameSprite.paint(g);
                    barrierOne.paint(g);
                    barrierTwo.paint(g);
                    barrierThree.paint(g);
                    barrierFour.paint(g);
                    barrierFive.paint(g);
                    barrierSix.paint(g);
                    barrierSeven.paint(g);
                    barrierEight.paint(g);
                    barrierNine.paint(g);
                } else if (menuSelection == 2) {
                    menuBackground.paint(g);
                    backButton.paint(g);
                    settingsSprite.paint(g);
                    soundEffectSprite.paint(g);
                    soundMeterSprite.paint(g); 
                } else if (menuSelection == 3) {
                    menuBackground.paint(g);
                    highlightSprite.paint(g);
                    menuBarSprite.paint(g);
                    okSprite.paint(g);
                    backButton.paint(g);
                    missionControlsSprite.paint(g);                    
                    instructionsSprite.paint(g);
                } else if (menuSelection == 4) {
                    menuBackground.paint(g);
                    missionTextSprite.paint(g);
                    backButton.paint(g);
                } else if (menuSelection == 5) {
                
                    menuBackground.paint(g);
                    controlTextSprite.paint(g);
                    backButton.paint(g);
                } else if (menuSelection == 7) {			    
                    menuBackground.paint(g);
                    aboutTextSprite.paint(g);
                    backButton.paint(g);
                } else {                   
                    menuBackground.paint(g);
                    highlightSprite.paint(g);
                    menuBarSprite.paint(g);
                    menuTitle.paint(g);
                    okSprite.paint(g);
                    likeSprite.paint(g);
                    // resumeSprite is drawn last, over the rest of this layout, only while
                    // gamePaused is set.
                    if (gamePaused) {
                        resumeSprite.paint(g);
                    }
                }
            } else if (screenState == 3) {
            	try {
                        g.setFont(gameFont);
                        g.setColor(0xFFFFFF);
			g.fillRect(0, 0, screenWidth, screenHeight);
			try {
				// Every bindTarget here is paired with the releaseTarget in the finally block. A
				// target left bound would make the next frame's bindTarget fail.
				graphics3D.bindTarget(g);
				// The 3D clear happens inside the bound target; the white fillRect above only
				// covers what the 3D background leaves untouched.
				graphics3D.clear(background);
				// Lights stay bound across frames until resetLights, so each frame binds its two
				// lights anew.
				graphics3D.resetLights();
				graphics3D.addLight(keyLight, keyLightTransform);
				graphics3D.addLight(fillLight, fillLightTransform);
				// The camera must be set before any render call in this frame.
				graphics3D.setCamera(camera, camera.getTransform());
                                
                                graphics3D.render(floorMesh, floorTransform);
				
				graphics3D.render(launcherMesh, launcherTransform);
				
				graphics3D.render(ballistaBodyMesh, ballistaBodyTransform);
				
				graphics3D.render(ballistaBaseMesh, ballistaBaseTransform);
                                
                                // The ball mesh is drawn only while the ball is in flight and has
                                // not hit a pane.
                                if (ballInFlight == true ) {
                                    if (paneHit == false) {
                                        graphics3D.render(ballMesh, drawnBallTransform);
                                    }
                              }
                                // Values outside 1..8 fall through to the last branch and draw the
                                // same mesh as 1, logging the value.
                                if(powerLevel==1) {
                                    graphics3D.render(powerMesh1, powerTransform1);
                                    
                                   
                                }
				else if(powerLevel==2) {
                                    graphics3D.render(powerMesh2, powerTransform2);
                                    
                                    
                                }
       		        else if(powerLevel==3) {
                                    graphics3D.render(powerMesh3, powerTransform3);
                                    
                                   
				}
				else if(powerLevel==4) {
                                    graphics3D.render(powerMesh4, powerTransform4);
                                    
                                   
				}
				else if(powerLevel==5) {
                                    graphics3D.render(powerMesh5, powerTransform5);
                                    
                                   
				}
				else if(powerLevel==6) {
                                    graphics3D.render(powerMesh6, powerTransform6);
                                    
                                   
				}
                                else if(powerLevel==7) {
                                    graphics3D.render(powerMesh7, powerTransform7);
                                    
                                   
				}
				else if(powerLevel==8) {
                                    graphics3D.render(powerMesh8, powerTransform8);
                                    
                                   
				}
				else {
                                    graphics3D.render(powerMesh1, powerTransform1);
                                    System.out.println("paint else..."+powerLevel);
				}
                                
                                 graphics3D.render(launcherMesh, launcherTransform);
				
				graphics3D.render(ballistaBodyMesh, ballistaBodyTransform);
				
				graphics3D.render(ballistaBaseMesh, ballistaBaseTransform);
				// levelType picks the grid size: 1 is 3x3 (9 cells), 2 is 4x4 (16), 3 is 5x5 (25).
				// Any other value draws no board or cells. Each cell draws one of three things:
				// the crack mesh if the cell shows a crack, otherwise its glass panel if it is not
				// broken, otherwise nothing. A crack takes priority over broken.
				if (levelType == 1) {
					graphics3D.render(boardMesh, boardTransform);
					if (crackShown[0]) {
						// Every cracked cell renders with the same transform, crackTransform3x3.
						// Several cracked cells therefore draw the same mesh at the same place.
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[0]) {
							
                                                    // The index passed to render is the same as the
                                                    // array slot, so panel i is told it is cell i.
                                                    glassGrid3x3[0].render(graphics3D,0);
						}
					}
					if (crackShown[1]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[1]) {
							
                                                    glassGrid3x3[1].render(graphics3D,1);
						}
					}
					if (crackShown[2]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[2]) {
							
                                                    glassGrid3x3[2].render(graphics3D,2);
						}
					}
					if (crackShown[3]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[3]) {
							
                                                    glassGrid3x3[3].render(graphics3D,3);
						}
					}
					if (crackShown[4]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[4]) {
							
                                                    glassGrid3x3[4].render(graphics3D,4);
						}
					}
					if (crackShown[5]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[5]) {
							
                                                    glassGrid3x3[5].render(graphics3D,5);
						}
					}
					if (crackShown[6]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[6]) {
							
                                                    glassGrid3x3[6].render(graphics3D,6);
						}
					}
					if (crackShown[7]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {

						if (!paneBroken[7]) {
						
                                                    glassGrid3x3[7].render(graphics3D,7);
						}
					}
					if (crackShown[8]) {
						graphics3D.render(crackMesh3x3, crackTransform3x3);
					} else {
						if (!paneBroken[8]) {
							
                                                    glassGrid3x3[8].render(graphics3D,8);
						}
					}
				} else if (levelType == 2) {
					graphics3D.render(boardMesh, boardTransform);
					if (crackShown[0]) {
						// As in the 3x3 grid, all cracked cells share the transform crackTransform4x4.
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[0]) {
							
                                                    glassGrid4x4[0].render(graphics3D,0);
						}
					}
					if (crackShown[1]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[1]) {
							
                                                    glassGrid4x4[1].render(graphics3D,1);
						}
					}
					if (crackShown[2]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[2]) {
							
                                                    glassGrid4x4[2].render(graphics3D,2);
						}
					}
					if (crackShown[3]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[3]) {
                                                    
                                                    glassGrid4x4[3].render(graphics3D,3);
						}
					}
					if (crackShown[4]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[4]) {
							
                                                    glassGrid4x4[4].render(graphics3D,4);
						}
					}
					if (crackShown[5]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[5]) {
							
                                                    glassGrid4x4[5].render(graphics3D,5);
						}
					}
					if (crackShown[6]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[6]) {
						
                                                    glassGrid4x4[6].render(graphics3D,6);
						}
					}
					if (crackShown[7]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[7]) {
							
                                                    glassGrid4x4[7].render(graphics3D,7);
						}
					}
					if (crackShown[8]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[8]) {
						
                                                    glassGrid4x4[8].render(graphics3D,8);
						}
					}
					if (crackShown[9]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[9]) {
							
                                                    glassGrid4x4[9].render(graphics3D,9);
						}
					}
					if (crackShown[10]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[10]) {
							
                                                    glassGrid4x4[10].render(graphics3D,10);
						}
					}
					if (crackShown[11]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[11]) {
							
                                                    glassGrid4x4[11].render(graphics3D,11);
						}
					}
					if (crackShown[12]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[12]) {
                                                    
                                                    glassGrid4x4[12].render(graphics3D,12);
						}
					}
					if (crackShown[13]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[13]) {
							
                                                    glassGrid4x4[13].render(graphics3D,13);
						}
					}
					if (crackShown[14]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[14]) {
							
                                                    glassGrid4x4[14].render(graphics3D,14);
						}
					}
					if (crackShown[15]) {
						graphics3D.render(crackMesh4x4, crackTransform4x4);
					} else {
						if (!paneBroken[15]) {
							
                                                    glassGrid4x4[15].render(graphics3D,15);
						}
					}
					
				} else if (levelType == 3) 
                                {
					graphics3D.render(boardMesh, boardTransform);
					if (crackShown[0]) {
						// All cracked cells in the 5x5 grid share crackTransform5x5.
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[0]) {
							
                                                    glassGrid5x5[0].render(graphics3D,0);
						}
					}
					if (crackShown[1]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[1]) {
							
                                                    glassGrid5x5[1].render(graphics3D,1);
						}
					}
					if (crackShown[2]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[2]) {
							
                                                    glassGrid5x5[2].render(graphics3D,2);
						}
					}
					if (crackShown[3]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[3]) {
							
                                                    glassGrid5x5[3].render(graphics3D,3);
						}
					}
					if (crackShown[4]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[4]) {
						
                                                    glassGrid5x5[4].render(graphics3D,4);
						}
					}
					if (crackShown[5]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[5]) {
							
                                                    glassGrid5x5[5].render(graphics3D,5);
						}
					}
					if (crackShown[6]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[6]) {
                                                    
                                                    glassGrid5x5[6].render(graphics3D,6);
						}
					}
					if (crackShown[7]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[7]) {
							
                                                    glassGrid5x5[7].render(graphics3D,7);
						}
					}
					if (crackShown[8]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[8]) {
                                                    
                                                    glassGrid5x5[8].render(graphics3D,8);
						}
					}
					if (crackShown[9]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[9]) {
                                                    
                                                    glassGrid5x5[9].render(graphics3D,9);
						}
					}
					if (crackShown[10]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[10]) {
							
                                                    glassGrid5x5[10].render(graphics3D,10);
						}
					}
					if (crackShown[11]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[11]) {
							
                                                    glassGrid5x5[11].render(graphics3D,11);
						}
					}
					if (crackShown[12]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[12]) {
							
                                                    glassGrid5x5[12].render(graphics3D,12);
						}
					}
					if (crackShown[13]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[13]) {
                                                    
                                                    glassGrid5x5[13].render(graphics3D,13);
						}
					}
					if (crackShown[14]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[14]) {
                                                    
                                                    glassGrid5x5[14].render(graphics3D,14);
						}
					}
					if (crackShown[15]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[15]) {
							
                                                    glassGrid5x5[15].render(graphics3D,15);
						}
					}
					if (crackShown[16]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[16]) {
							glassGrid5x5[16].render(graphics3D,16);
						}
					}
					if (crackShown[17]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[17]) {
							glassGrid5x5[17].render(graphics3D,17);
						}
					}
					if (crackShown[18]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[18]) {
							glassGrid5x5[18].render(graphics3D,18);
						}
					}
					if (crackShown[19]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[19]) {
							glassGrid5x5[19].render(graphics3D,19);
						}
					}
					if (crackShown[20]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[20]) {
							glassGrid5x5[20].render(graphics3D,20);
						}
					}
					if (crackShown[21]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[21]) {
							glassGrid5x5[21].render(graphics3D,21);
						}
					}
					if (crackShown[22]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[22]) {
							glassGrid5x5[22].render(graphics3D,22);
						}
					}
					if (crackShown[23]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[23]) {
							glassGrid5x5[23].render(graphics3D,23);
						}
					}
					if (crackShown[24]) {
						graphics3D.render(crackMesh5x5, crackTransform5x5);
					} else {
						if (!paneBroken[24]) {
							glassGrid5x5[24].render(graphics3D,24);
						}
					}
				}
			} catch (Exception e) {
				System.err.println("Rendering problem");
                                e.printStackTrace();
			} finally {
				graphics3D.releaseTarget();
			}

            // The pause button and counters are drawn after releaseTarget, so they sit on top of the
            // 3D frame and never touch a bound Graphics.
            pauseButtonSprite.paint(g);
            
            //displays shot, hit and miss counters:
            g.setColor(0xFF0000);
            g.setFont(gameFont);

            // Anchor 0 is treated as TOP|LEFT for labels. Numbers are anchored TOP|RIGHT, so each
            // number ends at x = 70, 145 or 235 however many digits it has.
            g.drawString("Shot: ", 10, 5, 0);
            g.drawString("" + shotCount, 70, 5, Graphics.TOP | Graphics.RIGHT);

            g.drawString("Hit: ", 100, 5, 0);
            g.drawString("" + hitCount, 145, 5, Graphics.TOP | Graphics.RIGHT);

            g.drawString("Miss: ", 180, 5, 0);
            g.drawString("" + missCount, 235, 5, Graphics.TOP | Graphics.RIGHT);
                                       
        } catch (Exception e) {
            System.out.println("PROBLEM IN PAINT"+e);
        }

    }

    else if (screenState == 4) {
        try {
        menuBackground.paint(g);
        loseSprite.paint(g);
        try {
            // Splits ballsForLevel into two digit frames, units first. For example, 47 gives frame
            // 7 on the right and 4 on the left, and 99 gives 9 and 9. A value of 100 or more shows
            // only its last two digits (123 shows 23), because the tens step takes the remainder
            // again.
            displayedBalls = ballsForLevel;
            ballDigits[1].setFrame(displayedBalls % 10);
            if (displayedBalls != 0) {
                displayedBalls /= 10;
            }
            ballDigits[0].setFrame(displayedBalls % 10);

            for (int i = 0; i < 2; i++) {
                // Digit 0 (tens) sits at x + 67 and digit 1 (units) at x + 75, 8 pixels apart. The
                // shot digits go 73 below the panel's top and the ball digits 116 below.
                shotDigits[i].setPosition(loseSprite.getX() + 67 + i * 8, loseSprite.getY() + 73);
                ballDigits[i].setPosition(loseSprite.getX() + 67 + i * 8, loseSprite.getY() + 116);
            }

            // Draw ball digits
            for (int i = 0; i < 2; i++) {
                ballDigits[i].paint(g);
            }

            // Same two-digit split for shotCount, drawn in the upper row. The frames are set after
            // positioning and before painting, so the positions from the loop above apply.
            displayedShots = shotCount;
            shotDigits[1].setFrame(displayedShots % 10);
            if (displayedShots != 0) {
                displayedShots /= 10;
            }
            shotDigits[0].setFrame(displayedShots % 10);

            for (int i = 0; i < 2; i++) {
                shotDigits[i].paint(g);
            }

        } catch (Exception e) {
            System.out.println("Exception PAINT in state 4 " + e);
        }
        } catch (Exception e) {
            System.out.println("PROBLEM IN STATE 4 PAINT"+e.getMessage());
        }
        okSprite.paint(g);
        quitSprite.paint(g);
    }

    else if (screenState == 5) {
        // Boards 3, 6 and 10 show lastWinSprite instead of winSprite; every other boardIndex shows
        // winSprite.
        if (boardIndex == 3 || boardIndex == 6 || boardIndex == 10) {
            menuBackground.paint(g);
            lastWinSprite.paint(g);
        } else {
            menuBackground.paint(g);
            winSprite.paint(g);
        }
        okSprite.paint(g);
        quitSprite.paint(g);
    } else if (screenState == 6) {
        g.setColor(0x000000);
        // The fill and text use fixed coordinates, not screenWidth and screenHeight. The text
        // starts at y = 176, half of the 352 fill height, with anchor 0 (TOP|LEFT).
        g.fillRect(0, 0, 800, 352);
        g.setColor(0xffffff);
        g.drawString("This screen mode is not supported by the Game.", 200, 176, 0);
    } else if (screenState == 405) {
        // The warning is drawn over the menu background only when its image has loaded.
        menuBackground.paint(g);
        if (warningSprite != null) {
            warningSprite.paint(g);
        }
    }

}

    /**
     * Key dispatcher for every screen. The left soft key and FIRE carry two nearly identical
     * copies of the menu and level-loading logic, so any change to one copy has to be made in the
     * other as well.
     */
    protected final void keyPressed(int keyCode) {
        // Read once before any branch.
        int gameAction = this.getGameAction(keyCode);

        // There is no return after these number keys, so the same key press still runs through the
        // soft-key and game-action checks below.
        if (keyCode == Canvas.KEY_NUM3 && screenState == 3) {
            threeHeld = true;
            System.out.println("Number 3 pressed");
        } else if (keyCode == Canvas.KEY_NUM9 && screenState == 3) {
            nineHeld = true;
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
                // The bar is centred using highlightSprite's width, while the FIRE copy uses the
                // bar's own width. The two give the same X only if both images are equally wide.
                menuBarSprite.setPosition((this.getWidth() - highlightSprite.getWidth()) / 2, 66);
                this.highlightSprite.setPosition((this.getWidth() - highlightSprite.getWidth()) / 2, 87);
                okSprite.setPosition(0, this.getHeight() - okSprite.getHeight());
                quitSprite.setPosition(this.getWidth() - quitSprite.getWidth(), this.getHeight() - quitSprite.getHeight());
                // The main menu opens on row 66, the first row when there is no game to resume.
                screenState = 2;
                menuSelection = 0;
                return;
            }
            // Main menu. The bar's Y value picks the entry: 35 resume, 66 levels, 97 settings, 128
            // instructions, 159 about, 190 exit.
            if (screenState == 2) {
                if (menuSelection == 0) {
                    // Y 35 can only be reached while gamePaused is true, because the up limit is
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
                        menuBackground = null;
                        System.gc();
                        gamePaused = false;
                        // The bar and highlight are put back on the first regular row, so the next
                        // menu visit starts at 66 and 87.
                        menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                        highlightSprite.setPosition(highlightSprite.getX(), 87);
                        return;
                    }
                    if (menuBarSprite.getY() == 66) {
                        // Opening any menu entry while a game can still be resumed gives up that
                        // game. The resume row disappears and the next level start is forced
                        // through resetGame.
                        if (gamePaused) {
                            gamePaused = false;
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
                                levelSprite = new Sprite(Image.createImage("/res/menu/level.png"));
                                barrierOne = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierTwo = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierThree = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierFour = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierFive = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierSix = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierSeven = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierEight = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                barrierNine = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                levelFrameSprite = new Sprite(Image.createImage("/res/menu/frame.png"));
                                // The selection frame starts on level 1 at (24, 71). That X is the
                                // value the level-1 branch tests.
                                levelFrameSprite.setPosition(24, 71);
                                levelSprite.setPosition(15, 41);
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
                                // Third row: barrierSix, barrierSeven, barrierEight and
                                // barrierNine cover levels 7 to 10 at frame X 44, 76, 108 and 140.
                                this.barrierSix.setPosition(48, 231);
                                this.barrierSeven.setPosition(80, 231);
                                this.barrierEight.setPosition(111, 231);
                                this.barrierNine.setPosition(143, 231);
                            }
                            catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        // Visibility is refreshed on every visit, not only on first load, so that
                        // a lock flag changed since the last visit shows up.
                        barrierOne.setVisible(barrierOneRaised == 1);
                        barrierTwo.setVisible(barrierTwoRaised == 1);
                        barrierThree.setVisible(barrierThreeRaised == 1);
                        barrierFour.setVisible(barrierFourRaised == 1);
                        barrierFive.setVisible(barrierFiveRaised == 1);
                        barrierSix.setVisible(barrierSixRaised == 1);
                        barrierSeven.setVisible(barrierSevenRaised == 1);
                        barrierEight.setVisible(barrierEightRaised == 1);
                        barrierNine.setVisible(barrierNineRaised == 1);
                        // The bar moves to Y 97, the first row of level cells, which the
                        // level-select branch below reads as row 1.
                        menuBarSprite.setPosition(menuBarSprite.getX(), 97);
                        highlightSprite.setPosition(highlightSprite.getX(), 137);
                        menuSelection = 1;
                        return;
                    }
                    // Settings entry. It is built once and keyed on soundEffectSprite being null.
                    if (menuBarSprite.getY() == 97) {
                        menuSelection = 2;
                        if (gamePaused) {
                            gamePaused = false;
                            restartRequested = true;
                        }
                        releaseGlassGrids();
                        if (soundEffectSprite == null) {
                            try {
                                settingsSprite = new Sprite(Image.createImage("/res/menu/settings.png"));
                                soundEffectSprite = new Sprite(Image.createImage("/res/menu/sound-effect.png"));
                                // The volume bar image is cut into 100 x 20 frames. Left and right
                                // keep the frame between 0 and 10.
                                this.soundMeterSprite = new Sprite(Image.createImage("/res/volumebar.png"), 100, 20);
                                this.settingsSprite.setPosition((this.getWidth() - this.settingsSprite.getWidth()) / 2, 75);
                                this.soundEffectSprite.setPosition((this.getWidth() - this.soundEffectSprite.getWidth()) / 2, 130);
                                this.soundMeterSprite.setPosition((this.getWidth() - this.soundMeterSprite.getWidth()) / 2, 190);
                            }
                            catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    } else if (menuBarSprite.getY() == 128) {
                        menuBarSprite.setPosition(menuBarSprite.getX(), 85);
                        this.highlightSprite.setPosition(this.highlightSprite.getX(), 120);
                        menuSelection = 3;
                        if (gamePaused) {
                            gamePaused = false;
                            restartRequested = true;
                        }
                        releaseGlassGrids();
                        if (missionControlsSprite == null) {
                            try {
                                instructionsSprite = new Sprite(Image.createImage("/res/menu/instructions.png"));
                                missionControlsSprite = new Sprite(Image.createImage("/res/menu/mission_controls.png"));
                                missionTextSprite = new Sprite(Image.createImage("/res/menu/mission-text.png"));
                                controlTextSprite = new Sprite(Image.createImage("/res/menu/control_text.png"));
                                // This image is centred, then lifted 4 px above true centre.
                                this.missionControlsSprite.setPosition((this.getWidth() - this.missionControlsSprite.getWidth()) / 2, (this.getHeight() - this.missionControlsSprite.getHeight()) / 2 - 4);
                                this.instructionsSprite.setPosition((this.getWidth() - this.instructionsSprite.getWidth()) / 2, 70);
                                this.missionTextSprite.setPosition((this.getWidth() - this.missionTextSprite.getWidth()) / 2, (this.getHeight() - this.missionTextSprite.getHeight()) / 2);
                                this.controlTextSprite.setPosition((this.getWidth() - this.controlTextSprite.getWidth()) / 2, (this.getHeight() - this.controlTextSprite.getHeight()) / 2);
                            }
                            catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    } else if (menuBarSprite.getY() == 159) {
                        menuSelection = 7;
                        if (gamePaused) {
                            gamePaused = false;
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
                        if (levelFrameSprite.getX() == 24) {
                            try {
                                // Menu images are released and collected before the large 3D
                                // assets load, which keeps the heap at its lowest for the Loader
                                // calls.
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 1 loading....");
                                // Level 1 allows 22, giving an extra-step value of 22 - 18 = 4.
                                ballsForLevel = 22;
                                missesLeft = ballsForLevel - 18;
                                // The 4x4 and 5x5 sets are dropped together with their crack mesh
                                // and transform, leaving only the 3x3 set, which the level may
                                // reuse.
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    crackTransform4x4 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    crackTransform5x5 = null;
                                }
                                System.gc();
                                // The new board texture is loaded before the appearance is
                                // touched. If the load throws, the outer catch leaves the old
                                // texture in place. The first Loader.load result is cast to
                                // Image2D.
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex1.png")[0]);
                                // The blending mode is first set on the texture still attached.
                                // After the swap the same mode is set again on the new texture, so
                                // the board always ends up using the new texture with that mode.
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackMesh3x3 = (Mesh) ((World) crackObjects[n]).find(5);
                                            // A fresh transform is made on each load. It holds
                                            // only the scale; no translation is set here.
                                            crackTransform3x3 = new TranslationTransform();
                                            crackTransform3x3.postScale(1.5f, 1.5f, 1.5f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO LOADED");
                                }
                                // The game is reset only when coming back from a result screen or
                                // from a menu that gave up a resumable game. A first start skips
                                // resetGame.
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        if (barrierOneRaised == 0 && levelFrameSprite.getX() == 56) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 2 loading....");
                                // 20 - 18 = 2 extra steps.
                                ballsForLevel = 20;
                                missesLeft = ballsForLevel - 18;
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    crackTransform4x4 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    crackTransform5x5 = null;
                                }
                                System.gc();
                                // Each level has its own board texture file. The grid and crack
                                // assets are shared across the row.
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex2.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackMesh3x3 = (Mesh) ((World) crackObjects[n]).find(5);
                                            crackTransform3x3 = new TranslationTransform();
                                            crackTransform3x3.postScale(1.5f, 1.5f, 1.5f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        if (barrierTwoRaised == 0 && levelFrameSprite.getX() == 88) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 3 loading....");
                                // 18 - 18 = 0 extra steps for level 3.
                                ballsForLevel = 18;
                                missesLeft = ballsForLevel - 18;
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    crackTransform4x4 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    crackTransform5x5 = null;
                                }
                                System.gc();
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex3.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackMesh3x3 = (Mesh) ((World) crackObjects[n]).find(5);
                                            crackTransform3x3 = new TranslationTransform();
                                            crackTransform3x3.postScale(1.5f, 1.5f, 1.5f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        if (barrierThreeRaised == 0 && levelFrameSprite.getX() == 124) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 4 loading....");
                                // 40 - 32 = 8 extra steps.
                                ballsForLevel = 40;
                                missesLeft = ballsForLevel - 32;
                                // A 4x4 level drops the 3x3 and 5x5 sets, which is the reverse of
                                // row 1.
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    crackMesh3x3 = null;
                                    crackTransform3x3 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    crackTransform5x5 = null;
                                }
                                System.gc();
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex4.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackTransform4x4 = new TranslationTransform();
                                            // The crack transform for 4x4 is scaled 1.2, smaller
                                            // than the 3x3 value of 1.5 to suit the smaller cells.
                                            crackTransform4x4.postScale(1.2f, 1.2f, 1.2f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 4X4 LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        if (barrierFourRaised == 0 && levelFrameSprite.getX() == 156) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 5 loading....");
                                // 38 - 32 = 6 extra steps.
                                ballsForLevel = 38;
                                missesLeft = ballsForLevel - 32;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    crackMesh3x3 = null;
                                    crackTransform3x3 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    crackTransform5x5 = null;
                                }
                                System.gc();
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex5.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackTransform4x4 = new TranslationTransform();
                                            crackTransform4x4.postScale(1.2f, 1.2f, 1.2f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 4X4 LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        if (barrierFiveRaised == 0 && levelFrameSprite.getX() == 188) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 6 loading....");
                                // 34 - 32 = 2 extra steps.
                                ballsForLevel = 34;
                                missesLeft = ballsForLevel - 32;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    crackMesh3x3 = null;
                                    crackTransform3x3 = null;
                                }
                                if (glassGrid5x5[0] != null) {
                                    System.out.println("mGameGlass5X5 deallocated");
                                    for (int n = 0; n < 25; ++n) {
                                        glassGrid5x5[n] = null;
                                    }
                                    crackMesh5x5 = null;
                                    crackTransform5x5 = null;
                                }
                                System.gc();
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex6.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackTransform4x4 = new TranslationTransform();
                                            crackTransform4x4.postScale(1.2f, 1.2f, 1.2f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 4X4 LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        // Level 7 needs barrierSixRaised == 0, the flag shown by barrierSix, and
                        // the frame at X 44, where row 3 starts.
                        if (barrierSixRaised == 0 && levelFrameSprite.getX() == 44) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 7 loading....");
                                // 69 - 50 = 19 extra steps.
                                ballsForLevel = 69;
                                missesLeft = ballsForLevel - 50;
                                // A 5x5 level drops both the 3x3 and 4x4 sets before loading its
                                // own.
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    crackMesh3x3 = null;
                                    crackTransform3x3 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    crackTransform4x4 = null;
                                }
                                System.gc();
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex7.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackTransform5x5 = new TranslationTransform();
                                            // A scale of 1.0 leaves the 5x5 crack transform at the
                                            // mesh's own size.
                                            crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        if (barrierSevenRaised == 0 && levelFrameSprite.getX() == 76) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 8 loading....");
                                // 65 - 50 = 15 extra steps.
                                ballsForLevel = 65;
                                missesLeft = ballsForLevel - 50;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    crackMesh3x3 = null;
                                    crackTransform3x3 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    crackTransform4x4 = null;
                                }
                                System.gc();
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex8.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackTransform5x5 = new TranslationTransform();
                                            crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        // Level 9 needs barrierEightRaised == 0, the flag shown by barrierEight,
                        // and X 108.
                        if (barrierEightRaised == 0 && levelFrameSprite.getX() == 108) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 9 loading....");
                                // 60 - 50 = 10 extra steps.
                                ballsForLevel = 60;
                                missesLeft = ballsForLevel - 50;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    crackMesh3x3 = null;
                                    crackTransform3x3 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    crackTransform4x4 = null;
                                }
                                System.gc();
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex9.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackTransform5x5 = new TranslationTransform();
                                            crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                        if (barrierNineRaised == 0 && levelFrameSprite.getX() == 140) {
                            try {
                                unloadMenu();
                                System.gc();
                                System.out.println("LEVEL 10 loading....");
                                // 55 - 50 = 5 extra steps.
                                ballsForLevel = 55;
                                missesLeft = ballsForLevel - 50;
                                if (glassGrid3x3[0] != null) {
                                    System.out.println("mGameGlass3X3 deallocated");
                                    for (int n = 0; n < 9; ++n) {
                                        glassGrid3x3[n] = null;
                                    }
                                    crackMesh3x3 = null;
                                    crackTransform3x3 = null;
                                }
                                if (glassGrid4x4[0] != null) {
                                    System.out.println("mGameGlass4X4 deallocated");
                                    for (int n = 0; n < 16; ++n) {
                                        glassGrid4x4[n] = null;
                                    }
                                    crackMesh4x4 = null;
                                    crackTransform4x4 = null;
                                }
                                System.gc();
                                // Level 10's board texture file has no number in its name, unlike
                                // levels 1 to 9.
                                final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex.png")[0]);
                                boardAppearance = boardMesh.getAppearance(0);
                                boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                boardTexture = levelTexture;
                                boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                            crackTransform5x5 = new TranslationTransform();
                                            crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                            System.gc();
                                            break;
                                        }
                                    }
                                    System.out.println("GLASS DEMO 5X5 LOADED");
                                }
                                if (restartRequested || gamePaused) {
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
                                menuBackground = null;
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
                gamePaused = false;
                try {
                    // The background was dropped when play began and is needed again for the menu.
                    // A failed load is only logged.
                    menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The menu reopens on row 66 with the highlight at 87. gamePaused is now false,
                // so the resume row is not offered.
                menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                highlightSprite.setPosition(highlightSprite.getX(), 87);
                screenState = 2;
                // The result sprites are released; they are not needed until the next result
                // screen.
                winSprite = null;
                lastWinSprite = null;
                loseSprite = null;
                return;
            }
        } else {
            // right soft key
            if (keyCode == -7 && menuSelection == 0 && screenState == 2) {
                System.out.println("facebook pressed");
                if (gamePaused) {
                    gamePaused = false;
                    restartRequested = true;
                }
                releaseGlassGrids();
                try {
                    // The request was accepted. The MIDlet stays on the main menu, unless the
                    // platform must first end it to handle the link.
                    if (mainApp.platformRequest("http://www.facebook.com/plugins/like.php?href=www.facebook.com%2Fexamplegames&amp;send=false&amp;layout=standard&amp;width=450&amp;show_faces=false&amp;action=like&amp;colorscheme=light&amp;font&amp;height=35")) {
                        mainApp.destroyApp(true);
                    }
                    return;
                }
                catch (ConnectionNotFoundException ex) {
                    System.out.println("Facebook ConnectionNotFoundException" + ex);
                    try {
                        menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        warningSprite = new Sprite(Image.createImage("/res/menu/warning.png"));
                        warningSprite.setPosition((getWidth() - warningSprite.getWidth()) / 2, (getHeight() - warningSprite.getHeight()) / 2);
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
                highlightSprite.setPosition(highlightSprite.getX(), 123);
                return;
            }
            // Back from page 5. The highlight goes to 159.
            if (keyCode == -7 && menuSelection == 5) {
                menuSelection = 3;
                highlightSprite.setPosition(highlightSprite.getX(), 159);
                return;
            }
            // Back from about to the main list. The highlight at 195 pairs with the bar, which is
            // still at 159.
            if (keyCode == -7 && menuSelection == 7) {
                menuSelection = 0;
                highlightSprite.setPosition(highlightSprite.getX(), 195);
                return;
            }
            // Back from the instructions list. The bar returns to 128, the instructions row, and
            // the highlight to 159.
            if (keyCode == -7 && menuSelection == 3 && screenState == 2) {
                menuSelection = 0;
                // Bar and highlight Y values come in pairs: 66/87, 97/123, 128/159, 159/195. The
                // bar moves 31 px per row and the highlight 36 px, so the gap grows by 5 each row.
                menuBarSprite.setPosition(menuBarSprite.getX(), 128);
                highlightSprite.setPosition(highlightSprite.getX(), 159);
                return;
            }
            // Back from level select puts the bar on the levels row 66.
            if (keyCode == -7 && menuSelection == 1 && screenState == 2) {
                menuSelection = 0;
                menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                highlightSprite.setPosition(highlightSprite.getX(), 87);
                return;
            }
            // Back from settings puts the bar on row 97.
            if (keyCode == -7 && menuSelection == 2 && screenState == 2) {
                menuSelection = 0;
                menuBarSprite.setPosition(menuBarSprite.getX(), 97);
                highlightSprite.setPosition(highlightSprite.getX(), 123);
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
            if (gameAction == UP) {
                if (screenState == 1) {
                    // The start prompt has two rows, so up only moves from 151 to 120.
                    if (this.menuBarSprite.getY() > 120) {
                        this.menuBarSprite.move(0, -31);
                        this.highlightSprite.move(0, -36);
                        return;
                    }
                }
                else if (this.screenState == 2 && this.menuSelection != 2 && this.menuSelection != 4 && this.menuSelection != 5 && this.menuSelection != 7) {
                    if (this.menuSelection == 0) {
                        // The top limit depends on gamePaused. With a game to resume the bar can
                        // reach 35 (66 - 31); without one it stops at 66.
                        if (this.gamePaused && this.menuBarSprite.getY() > 35) {
                            this.menuBarSprite.move(0, -31);
                            this.highlightSprite.move(0, -36);
                            return;
                        }
                        if (!this.gamePaused && this.menuBarSprite.getY() > 66) {
                            this.menuBarSprite.move(0, -31);
                            this.highlightSprite.move(0, -36);
                            return;
                        }
                    }
                    else if (this.menuSelection == 1) {
                        // Moving between level rows puts the frame on the first cell of the new
                        // row (X 24, 124 or 44), so a row change never leaves it on a cell that is
                        // not in that row.
                        if (this.menuBarSprite.getY() > 97) {
                            this.menuBarSprite.move(0, -31);
                            this.highlightSprite.move(0, -36);
                            if (this.menuBarSprite.getY() == 97) {
                                this.levelFrameSprite.setPosition(24, 71);
                                return;
                            }
                            if (this.menuBarSprite.getY() == 128) {
                                this.levelFrameSprite.setPosition(124, 154);
                                return;
                            }
                            if (this.menuBarSprite.getY() == 159) {
                                this.levelFrameSprite.setPosition(44, 235);
                                return;
                            }
                        }
                    }
                    else if (this.menuSelection == 3 && this.menuBarSprite.getY() > 85) {
                        this.menuBarSprite.move(0, -31);
                        this.highlightSprite.move(0, -36);
                        return;
                    }
                }
                else if (this.screenState == 3) {
                    this.upHeld = true;
                    return;
                }
            }
            else if (gameAction == DOWN) {
                if (this.screenState == 1) {
                    // Down on the start prompt stops at 151, the second row.
                    if (this.menuBarSprite.getY() < 151) {
                        this.menuBarSprite.move(0, 31);
                        this.highlightSprite.move(0, 36);
                        return;
                    }
                }
                else {
                    // The main list bottoms out at 190, the exit row; for example from 66 four
                    // steps give 66 + 4 * 31 = 190.
                    if (this.screenState == 2 && this.menuBarSprite.getY() < 190 && this.menuSelection == 0) {
                        this.menuBarSprite.move(0, 31);
                        this.highlightSprite.move(0, 36);
                        return;
                    }
                    // The instructions list has two rows, so down stops at 116 (85 + 31).
                    if (this.screenState == 2 && this.menuBarSprite.getY() < 116 && this.menuSelection == 3) {
                        this.menuBarSprite.move(0, 31);
                        this.highlightSprite.move(0, 36);
                        return;
                    }
                    // The three level rows are 97, 128 and 159. Each row change resets the frame
                    // to that row's first cell.
                    if (this.screenState == 2 && this.menuBarSprite.getY() < 159 && this.menuSelection == 1) {
                        this.menuBarSprite.move(0, 31);
                        this.highlightSprite.move(0, 36);
                        if (this.menuBarSprite.getY() == 97) {
                            this.levelFrameSprite.setPosition(24, 71);
                            return;
                        }
                        if (this.menuBarSprite.getY() == 128) {
                            this.levelFrameSprite.setPosition(124, 154);
                            return;
                        }
                        if (this.menuBarSprite.getY() == 159) {
                            this.levelFrameSprite.setPosition(44, 235);
                            return;
                        }
                    }
                    else if (this.screenState == 3) {
                        this.downHeld = true;
                        return;
                    }
                }
            }
            else if (gameAction == LEFT) {
                // Left lowers the volume meter but never below frame 0.
                if (this.screenState == 2 && this.menuSelection == 2 && this.soundMeterSprite.getFrame() != 0) {
                    this.soundMeterSprite.prevFrame();
                }
                // Left moves the frame one 32 px cell. It never goes past the row's first cell: X
                // 24 in row 1, 124 in row 2, 44 in row 3.
                if (this.screenState == 2 && this.menuSelection == 1) {
                    if (this.menuBarSprite.getY() == 97) {
                        if (this.levelFrameSprite.getX() > 24) {
                            this.levelFrameSprite.move(-32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 128) {
                        if (this.levelFrameSprite.getX() > 124) {
                            this.levelFrameSprite.move(-32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 159 && this.levelFrameSprite.getX() > 44) {
                        this.levelFrameSprite.move(-32, 0);
                    }
                    System.out.println("LEFT frame getX......." + this.levelFrameSprite.getX() + "frame getY........" + this.levelFrameSprite.getY());
                }
                // Left during play only sets the held flag. It is never cleared here.
                if (this.screenState == 3) {
                    this.leftHeld = true;
                    return;
                }
            }
            else if (gameAction == RIGHT) {
                // Right raises the volume meter but never above frame 10.
                if (this.screenState == 2 && this.menuSelection == 2 && this.soundMeterSprite.getFrame() != 10) {
                    this.soundMeterSprite.nextFrame();
                }
                if (this.screenState == 2 && this.menuSelection == 1) {
                    if (this.menuBarSprite.getY() == 97) {
                        // Below 84 allows steps from 24 to 56 to 88, so 88 (level 3) is the last
                        // cell in row 1.
                        if (this.levelFrameSprite.getX() < 84) {
                            this.levelFrameSprite.move(32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 128) {
                        // Below 186 allows 124, 156 and 188, the three cells of row 2.
                        if (this.levelFrameSprite.getX() < 186) {
                            this.levelFrameSprite.move(32, 0);
                        }
                    }
                    else if (this.menuBarSprite.getY() == 159 && this.levelFrameSprite.getX() < 137) {
                        this.levelFrameSprite.move(32, 0);
                    }
                    System.out.println("RIGHT frame getX......." + this.levelFrameSprite.getX() + "frame getY........" + this.levelFrameSprite.getY());
                }
                if (this.screenState == 3) {
                    this.rightHeld = true;
                    return;
                }
            }
            else if (gameAction == FIRE) {
                // FIRE repeats the left-soft-key handling for the start prompt. Here the bar is
                // centred using its own width.
                if (screenState == 1) {
                    if (menuBarSprite.getY() == 120) {
                        soundMeterSprite.setFrame(10);
                    } else if (menuBarSprite.getY() == 151) {
                        soundMeterSprite.setFrame(0);
                    }
                    menuBarSprite.setPosition((getWidth() - menuBarSprite.getWidth()) / 2, 66);
                    highlightSprite.setPosition((getWidth() - highlightSprite.getWidth()) / 2, 87);
                    okSprite.setPosition(0, getHeight() - okSprite.getHeight());
                    quitSprite.setPosition(getWidth() - quitSprite.getWidth(), getHeight() - quitSprite.getHeight());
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
                            menuBackground = null;
                            System.gc();
                            gamePaused = false;
                            menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                            highlightSprite.setPosition(highlightSprite.getX(), 87);
                            return;
                        }
                        // Level-select entry under FIRE; the same lock-flag visibility rules
                        // apply.
                        if (menuBarSprite.getY() == 66) {
                            if (gamePaused) {
                                gamePaused = false;
                                restartRequested = true;
                            }
                            releaseGlassGrids();
                            if (barrierOne == null) {
                                try {
                                    levelSprite = new Sprite(Image.createImage("/res/menu/level.png"));
                                    barrierOne = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierTwo = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierThree = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierFour = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierFive = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierSix = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierSeven = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierEight = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    barrierNine = new Sprite(Image.createImage("/res/menu/barrier.png"));
                                    levelFrameSprite = new Sprite(Image.createImage("/res/menu/frame.png"));
                                    levelFrameSprite.setPosition(24, 71);
                                    levelSprite.setPosition(15, 41);
                                    barrierOne.setPosition(60, 67);
                                    barrierTwo.setPosition(91, 67);
                                    barrierThree.setPosition(128, 149);
                                    barrierFour.setPosition(160, 149);
                                    barrierFive.setPosition(191, 149);
                                    barrierSix.setPosition(48, 231);
                                    barrierSeven.setPosition(80, 231);
                                    barrierEight.setPosition(111, 231);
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
                            barrierSix.setVisible(barrierSixRaised == 1);
                            barrierSeven.setVisible(barrierSevenRaised == 1);
                            barrierEight.setVisible(barrierEightRaised == 1);
                            barrierNine.setVisible(barrierNineRaised == 1);
                            menuBarSprite.setPosition(menuBarSprite.getX(), 97);
                            highlightSprite.setPosition(highlightSprite.getX(), 137);
                            menuSelection = 1;
                            return;
                        }
                        if (menuBarSprite.getY() == 97) {
                            // Under FIRE, menuSelection becomes 2 before the sprites are built.
                            // When they already exist the key press ends there.
                            menuSelection = 2;
                            if (gamePaused) {
                                gamePaused = false;
                                restartRequested = true;
                            }
                            releaseGlassGrids();
                            if (soundEffectSprite == null) {
                                try {
                                    settingsSprite = new Sprite(Image.createImage("/res/menu/settings.png"));
                                    soundEffectSprite = new Sprite(Image.createImage("/res/menu/sound-effect.png"));
                                    soundMeterSprite = new Sprite(Image.createImage("/res/volumebar.png"), 100, 20);
                                    settingsSprite.setPosition((getWidth() - settingsSprite.getWidth()) / 2, 75);
                                    soundEffectSprite.setPosition((getWidth() - soundEffectSprite.getWidth()) / 2, 130);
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
                            highlightSprite.setPosition(highlightSprite.getX(), 120);
                            menuSelection = 3;
                            if (gamePaused) {
                                gamePaused = false;
                                restartRequested = true;
                            }
                            releaseGlassGrids();
                            if (missionControlsSprite == null) {
                                try {
                                    instructionsSprite = new Sprite(Image.createImage("/res/menu/instructions.png"));
                                    missionControlsSprite = new Sprite(Image.createImage("/res/menu/mission_controls.png"));
                                    missionTextSprite = new Sprite(Image.createImage("/res/menu/mission-text.png"));
                                    controlTextSprite = new Sprite(Image.createImage("/res/menu/control_text.png"));
                                    missionControlsSprite.setPosition((getWidth() - missionControlsSprite.getWidth()) / 2, (getHeight() - missionControlsSprite.getHeight()) / 2 - 4);
                                    instructionsSprite.setPosition((getWidth() - instructionsSprite.getWidth()) / 2, 70);
                                    missionTextSprite.setPosition((getWidth() - missionTextSprite.getWidth()) / 2, (getHeight() - missionTextSprite.getHeight()) / 2);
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
                                if (gamePaused) {
                                    gamePaused = false;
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
                        // left-soft-key copy: the same lock flags, frame X values, ball counts,
                        // textures and grid layouts.
                        if (menuSelection == 1) {
                            graphics3D = Graphics3D.getInstance();
                            if (menuBarSprite.getY() == 97) {
                                // Level 1 is always open under FIRE as well.
                                if (levelFrameSprite.getX() == 24) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 1 loading....");
                                        // Level 1 gives 22 - 18 = 4.
                                        ballsForLevel = 22;
                                        missesLeft = ballsForLevel - 18;
                                        // Only the 3x3 set survives a row-1 start.
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            crackTransform4x4 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            crackTransform5x5 = null;
                                        }
                                        System.gc();
                                        // The texture is loaded before the board is changed, so a
                                        // failed load leaves the previous board as it was.
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex1.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackMesh3x3 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    crackTransform3x3 = new TranslationTransform();
                                                    crackTransform3x3.postScale(1.5f, 1.5f, 1.5f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO LOADED");
                                        }
                                        // The same reset rule: only after a result screen or a
                                        // given-up game.
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierOneRaised == 0 && levelFrameSprite.getX() == 56) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 2 loading....");
                                        ballsForLevel = 20;
                                        missesLeft = ballsForLevel - 18;
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            crackTransform4x4 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            crackTransform5x5 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex2.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackMesh3x3 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    crackTransform3x3 = new TranslationTransform();
                                                    crackTransform3x3.postScale(1.5f, 1.5f, 1.5f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierTwoRaised == 0 && levelFrameSprite.getX() == 88) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 3 loading....");
                                        ballsForLevel = 18;
                                        missesLeft = ballsForLevel - 18;
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            crackTransform4x4 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            crackTransform5x5 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex3.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackMesh3x3 = (Mesh) ((World) crackObjects[n]).find(5);
                                                    crackTransform3x3 = new TranslationTransform();
                                                    crackTransform3x3.postScale(1.5f, 1.5f, 1.5f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierThreeRaised == 0 && levelFrameSprite.getX() == 124) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 4 loading....");
                                        ballsForLevel = 40;
                                        // 40 - 32 = 8.
                                        missesLeft = ballsForLevel - 32;
                                        // A row-2 start frees the 3x3 and 5x5 sets.
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            crackMesh3x3 = null;
                                            crackTransform3x3 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            crackTransform5x5 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex4.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackTransform4x4 = new TranslationTransform();
                                                    crackTransform4x4.postScale(1.2f, 1.2f, 1.2f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 4X4 LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierFourRaised == 0 && levelFrameSprite.getX() == 156) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 5 loading....");
                                        ballsForLevel = 38;
                                        missesLeft = ballsForLevel - 32;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            crackMesh3x3 = null;
                                            crackTransform3x3 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            crackTransform5x5 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex5.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackTransform4x4 = new TranslationTransform();
                                                    crackTransform4x4.postScale(1.2f, 1.2f, 1.2f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 4X4 LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierFiveRaised == 0 && levelFrameSprite.getX() == 188) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 6 loading....");
                                        ballsForLevel = 34;
                                        missesLeft = ballsForLevel - 32;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            crackMesh3x3 = null;
                                            crackTransform3x3 = null;
                                        }
                                        if (glassGrid5x5[0] != null) {
                                            System.out.println("mGameGlass5X5 deallocated");
                                            for (int n = 0; n < 25; ++n) {
                                                glassGrid5x5[n] = null;
                                            }
                                            crackMesh5x5 = null;
                                            crackTransform5x5 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex6.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackTransform4x4 = new TranslationTransform();
                                                    crackTransform4x4.postScale(1.2f, 1.2f, 1.2f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 4X4 LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierSixRaised == 0 && levelFrameSprite.getX() == 44) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 7 loading....");
                                        ballsForLevel = 69;
                                        // 69 - 50 = 19.
                                        missesLeft = ballsForLevel - 50;
                                        // A row-3 start frees the 3x3 and 4x4 sets.
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            crackMesh3x3 = null;
                                            crackTransform3x3 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            crackTransform4x4 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex7.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackTransform5x5 = new TranslationTransform();
                                                    crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierSevenRaised == 0 && levelFrameSprite.getX() == 76) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 8 loading....");
                                        ballsForLevel = 65;
                                        missesLeft = ballsForLevel - 50;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            crackMesh3x3 = null;
                                            crackTransform3x3 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            crackTransform4x4 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex8.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackTransform5x5 = new TranslationTransform();
                                                    crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierEightRaised == 0 && levelFrameSprite.getX() == 108) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 9 loading....");
                                        ballsForLevel = 60;
                                        missesLeft = ballsForLevel - 50;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            crackMesh3x3 = null;
                                            crackTransform3x3 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            crackTransform4x4 = null;
                                        }
                                        System.gc();
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex9.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackTransform5x5 = new TranslationTransform();
                                                    crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                                if (barrierNineRaised == 0 && levelFrameSprite.getX() == 140) {
                                    try {
                                        unloadMenu();
                                        System.gc();
                                        System.out.println("LEVEL 10 loading....");
                                        ballsForLevel = 55;
                                        missesLeft = ballsForLevel - 50;
                                        if (glassGrid3x3[0] != null) {
                                            System.out.println("mGameGlass3X3 deallocated");
                                            for (int n = 0; n < 9; ++n) {
                                                glassGrid3x3[n] = null;
                                            }
                                            crackMesh3x3 = null;
                                            crackTransform3x3 = null;
                                        }
                                        if (glassGrid4x4[0] != null) {
                                            System.out.println("mGameGlass4X4 deallocated");
                                            for (int n = 0; n < 16; ++n) {
                                                glassGrid4x4[n] = null;
                                            }
                                            crackMesh4x4 = null;
                                            crackTransform4x4 = null;
                                        }
                                        System.gc();
                                        // Level 10 uses the texture file without a number, as on
                                        // the soft-key path.
                                        final Texture2D levelTexture = new Texture2D((Image2D) Loader.load("/res/puzzle/board_uv_tex.png")[0]);
                                        boardAppearance = boardMesh.getAppearance(0);
                                        boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
                                        boardTexture = levelTexture;
                                        boardMesh.getAppearance(0).setTexture(0, boardTexture);
                                        boardMesh.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);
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
                                                    crackTransform5x5 = new TranslationTransform();
                                                    crackTransform5x5.postScale(1.0f, 1.0f, 1.0f);
                                                    System.gc();
                                                    break;
                                                }
                                            }
                                            System.out.println("GLASS DEMO 5X5 LOADED");
                                        }
                                        if (restartRequested || gamePaused) {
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
                                        menuBackground = null;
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
                    // FIRE during play advances shotCount and sets launchPressed. Repeated
                    // presses keep adding to shotCount.
                    if (screenState == 3) {
                        shotCount++;
                        launchPressed = true;
                        return;
                    }
                    // FIRE on a result screen returns to the menu as the left soft key does. A
                    // failed background load is only logged.
                    if (screenState == 4 || screenState == 5) {
                        restartRequested = true;
                        gamePaused = false;
                        try {
                            menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
                        } catch (Exception e) {
                            System.out.println("Problem in loadmenu");
                        }
                        // The menu reopens on row 66 with the highlight at 87. The resume row is
                        // not offered, since gamePaused is now false.
                        menuBarSprite.setPosition(menuBarSprite.getX(), 66);
                        highlightSprite.setPosition(highlightSprite.getX(), 87);
                        screenState = 2;
                        winSprite = null;
                        lastWinSprite = null;
                        loseSprite = null;
                    }
                }
            }
        }
    }

    /**
     * In screenState 3, releasing any key clears every direction and action flag, not just the released
     * one. In other states the flags keep their state.
     */
    protected final void keyReleased(int keyCode)
    {
        if (screenState == 3)
        {
        	nineHeld = false;
        	threeHeld = false;
        	downHeld = false;
        	upHeld = false;
        	rightHeld = false;
        	leftHeld = false;
        }
    }

    private void resetBall(){

        angle = 30;
        initialVelocity = 5;
        time = 0;
        gravity = 9.8f;
        ballX = ballY = ballZ = 0;
        deltaX = deltaY = deltaZ = 0;

        //Resets the ball to the launcher's position.
        launcherTransform.get(launcherMatrix);
        ballTransform.get(ballMatrix);
        ballMatrix[3] = (-(launcherMatrix[2]*.001f));
        ballMatrix[7] = (-(launcherMatrix[6]*.001f)+1.855f);
        ballMatrix[11] = (-(launcherMatrix[10]*.001f));
        ballTransform.set(ballMatrix);

        // ballMatrix is reused as scratch for drawnBallTransform after ballTransform has been written.
        drawnBallTransform.get(ballMatrix);
        ballMatrix[3] = (-(launcherMatrix[2]*.001f));
        ballMatrix[7] = (-(launcherMatrix[6]*.001f)+1.855f);
        ballMatrix[11] = (-(launcherMatrix[10]*.001f));
        drawnBallTransform.set(ballMatrix);

        //Set all matrixes back to default position.
        paneHit = false;
        pitchAngle = 0;
        launcherTransform.set(launcherResetMatrix);
        ballistaBodyTransform.set(ballistaBodyMatrix);
        powerTransform1.set(powerMatrix1);
        powerTransform2.set(powerMatrix2);
        powerTransform3.set(powerMatrix3);
        powerTransform4.set(powerMatrix4);
        powerTransform5.set(powerMatrix5);
        powerTransform6.set(powerMatrix6);
        powerTransform7.set(powerMatrix7);
        powerTransform8.set(powerMatrix8);

        powerLevel = 2;
        tiltSteps = 0;
        turnSteps = 0;

        ballInFlight = false;
        System.out.println("resetting the ball");
    }

    /**
     * Moves the ball along its throw arc for one time step.
     * The forward reach depends on gridPass.
     */
    private void updateBallFlight(){
        cosAngle = (float)Math.cos(angle / 180.0f * Math.PI);
        sinAngle = (float)Math.sin(angle / 180.0f * Math.PI);

        launcherTransform.get(launcherMatrix);
        aimDirection[0] = launcherMatrix[2];
        aimDirection[1] = launcherMatrix[6];
        aimDirection[2] = launcherMatrix[10];

        ballTransform.get(ballMatrix);
        // Past the gridPass limit on entry 11 (-70, -90, -120), ballX and ballY keep their last
        // values and ballTransform stops moving on entries 3 and 7 while entry 11 keeps advancing. For
        // gridPass values other than 1 to 3 they are never recomputed.
        if (gridPass == 1){
            if (ballMatrix[11] > -70.0f){
                // The 0.0 factor leaves gravity out of the sideways term; only ballY falls.
                ballX = (float)(initialVelocity * sinAngle * time - 0.0 * (gravity * time * time));
                ballY = (float)(initialVelocity * sinAngle * time - 0.5 * (gravity * time * time));
                // The offsets are added to the stored position every step rather than set, so the
                // path is the running sum of each step's arc value, not the arc itself.
                ballMatrix[3] += aimDirection[0] * -ballX;
                ballMatrix[7] += aimDirection[1] * -ballY;
            }
        } else if (gridPass == 2){
            if (ballMatrix[11] > -90.0f){
                ballX = (float)(initialVelocity * sinAngle * time - 0.0 * (gravity * time * time));
                ballY = (float)(initialVelocity * sinAngle * time - 0.5 * (gravity * time * time));
                ballMatrix[3] += aimDirection[0] * -ballX;
                ballMatrix[7] += aimDirection[1] * -ballY;
            }
        } else if (gridPass == 3 && ballMatrix[11] > -120.0f){
            ballX = (float)(initialVelocity * sinAngle * time - 0.0 * (gravity * time * time));
            ballY = (float)(initialVelocity * sinAngle * time - 0.5 * (gravity * time * time));
            ballMatrix[3] += aimDirection[0] * -ballX;
            ballMatrix[7] += aimDirection[1] * -ballY;
        }
        ballZ = initialVelocity * cosAngle * time;
        ballMatrix[11] += aimDirection[2] * -ballZ;
        ballTransform.set(ballMatrix);
        ballTransform.postRotate(10.0f, 1.0f, 0.0f, 0.0f);

        drawnBallTransform.get(ballMatrix);
        // drawnBallTransform follows the same arc as ballTransform with no gridPass limit, so the two can drift apart once
        // ballTransform passes its limit.
        deltaX = (float)(initialVelocity * sinAngle * time - 0.0 * (gravity * time * time));
        deltaY = (float)(initialVelocity * sinAngle * time - 0.5 * (gravity * time * time));
        deltaZ = initialVelocity * cosAngle * time;
        ballMatrix[3] += aimDirection[0] * -deltaX;
        ballMatrix[7] += aimDirection[1] * -deltaY;
        ballMatrix[11] += aimDirection[2] * -deltaZ;
        drawnBallTransform.set(ballMatrix);
        drawnBallTransform.postRotate(10.0f, 1.0f, 0.0f, 0.0f);

        // Time advances after the positions are computed, so the first step after resetBall() moves
        // nothing; with angle 30 and initialVelocity 5 the second step at time 0.04 gives ballX 0.1, ballY
        // 0.1 - 0.5*9.8*0.0016 = 0.09216 and ballZ about 0.173.
        time += 0.04f;

        // The loop runs 2 down to 1 at once, so ballInFlight becomes true on the first call after
        // resetBall().
        while (powerLevel > 1){
            powerLevel--;
        }
        if (powerLevel == 1){
            ballInFlight = true;
        }
    }

    /**
     * Set appearance texture
     */
    private void loadCrackTexture(Mesh crack) throws IOException{
    	
    	// crackFrame steps through 0 to 6, loading puzzle image crackFrame + 1 each call. Any other value
    	// resets the round instead of loading, so the crack keeps the last texture shown.
    	switch (crackFrame) {
        case 0:
        	try {
        		
        		// Music starts only when volumeControl is set, and soundPlayer must then be
        		// non-null. Media errors are printed and do not stop the texture load.
        		if (volumeControl != null){
        			soundPlayer.prefetch();
                	soundPlayer.start();
        		}
			} catch (MediaException e) {
				e.printStackTrace();
			}
        	
        	
        	 // hitCount grows only on the first puzzle of each cycle.
        	 hitCount++;
            // Loader.load throws IOException for a missing resource. The first loaded object must
            // be an Image2D or the cast fails.
            Image2D textureImage = (Image2D) Loader.load("/res/puzzle/01.png")[0];
            Texture2D texture = new Texture2D(textureImage);

            boardAppearance = crack.getAppearance(0);
            // Blending is set on the outgoing texture before it is replaced and again on the new
            // one.
            boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            texture01 = texture;

            crack.getAppearance(0).setTexture(0, texture01);
            crack.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            crackFrame +=1;
            break;
        case 1:
        	textureImage = (Image2D) Loader.load("/res/puzzle/02.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = crack.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            texture02 = texture;

            crack.getAppearance(0).setTexture(0, texture02);
            crack.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            crackFrame +=1;
            break;
        case 2:
            textureImage = (Image2D) Loader.load("/res/puzzle/03.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = crack.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            texture03 = texture;

            crack.getAppearance(0).setTexture(0, texture03);
            crack.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            crackFrame +=1;
            break;
        case 3:
            textureImage = (Image2D) Loader.load("/res/puzzle/04.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = crack.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            texture04 = texture;

            crack.getAppearance(0).setTexture(0, texture04);
            crack.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            crackFrame +=1;
            break;
        case 4:
            textureImage = (Image2D) Loader.load("/res/puzzle/05.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = crack.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            texture05 = texture;

            crack.getAppearance(0).setTexture(0, texture05);
            crack.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            crackFrame +=1;
            break;
        case 5:
            textureImage = (Image2D) Loader.load("/res/puzzle/06.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = crack.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            texture06 = texture;

            crack.getAppearance(0).setTexture(0, texture06);
            crack.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            crackFrame +=1;
            break;
        case 6:
            textureImage = (Image2D) Loader.load("/res/puzzle/07.png")[0];
            texture = new Texture2D(textureImage);

            boardAppearance = crack.getAppearance(0);
            boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            texture07 = texture;

            crack.getAppearance(0).setTexture(0, texture07);
            crack.getAppearance(0).getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

            crackFrame +=1;
            break;
        case 7:
        	System.out.println("case...>>>>" + crackFrame);
        	crackFrame = 0;
        	resetBall();
        	// Only crackShown is cleared here; paneBroken survives until resetGame().
        	for (int i = 0 ; i < 25 ; i++){
        		crackShown[i] = false;
        	}
        	launchPressed = false;
        	break;
        	
        default:
        	System.out.println("default case" + crackFrame);
        	crackFrame = 0;
        	resetBall();
        	for (int i = 0 ; i < 25 ; i++){
        		crackShown[i] = false;
        	}
        	launchPressed = false;
        	break;

    	}//Switch
    	
    }
    
    
    /**
     * Resets the whole game state.
     */
     private void resetGame()
    {
        boardIndex = 0;
        gridPass = 1;
        shotCount = 0;
        hitCount = 0;
        missCount = 0;
        // resetBall() runs before the block arrays are cleared and needs launcherTransform, ballTransform, drawnBallTransform, ballistaBodyTransform and
        // powerTransform1 to powerTransform8 to be set.
        resetBall();
        for (int i = 0 ; i < 25 ; i++){
        	crackShown[i] = false;
        	paneBroken[i] = false;
        }
        launchPressed = false;
        cameraHeight = 20;
        cameraIntro = true;

        for (int i = 0 ; i < 2 ; i++){
        	shotDigits[i].setFrame(0);
        }
        
        for (int i = 0 ; i < 2 ; i++){
        	ballDigits[i].setFrame(0);
        }
        // soundPlayer is closed only when volumeControl is set. A closed Player cannot be
        // prefetched or started again.
        if (volumeControl != null){
        	soundPlayer.close();
        }
        
        threeHeld = false;
        nineHeld = false;
        downHeld = false;
        upHeld = false;
        leftHeld = false;
        rightHeld = false;

    }  

    /**
     * Only this canvas's references are dropped, so a sprite still referenced elsewhere stays in
     * memory. System.gc() is only a request to collect.
     */
    private void unloadMenu(){
        if (soundSettingsSprite != null){
            soundSettingsSprite = null;
        }

        if (onOffSprite != null){
            onOffSprite = null;
        }

        if (missionTextSprite != null){
            missionTextSprite = null;
        }

        if (controlTextSprite != null){
            controlTextSprite = null;
        }
       
        if (instructionsSprite != null){
        	instructionsSprite = null;        	
        }
        
        if (missionControlsSprite != null){
        	missionControlsSprite = null;
        }

        if (aboutTextSprite != null){
        	aboutTextSprite = null;
        }
        if (levelFrameSprite != null){
        	levelFrameSprite = null;
        }
        if (barrierOne != null){
        	barrierOne = null;
        }
        if (barrierTwo != null){
        	barrierTwo = null;
        }
        if (barrierThree != null){
        	barrierThree = null;
        }
        if (barrierFour != null){
        	barrierFour = null;
        }
        if (barrierFive != null){
        	barrierFive = null;
        }
        if (barrierSix != null){
        	barrierSix = null;
        }
        if (barrierSeven != null){
        	barrierSeven = null;
        }
        if (barrierEight != null){
        	barrierEight = null;
        }
        if (barrierNine != null){
        	barrierNine = null;
        }
        if (warningSprite != null){
        	warningSprite = null;
        }
        
        System.gc();
        System.out.println("MENU UN-LOADING DONE");

    }

	// Loads one step of assets per call; loadStage advances until the default case finishes setup.
	private void loadData() throws IOException {
		switch (loadStage) {
			case 0 : {

				menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
				menuTitle = new Sprite(Image.createImage("/res/menu/menu-text.png"));

				resumeSprite = new Sprite(Image.createImage("/res/menu/resume.png"));
				settingsSprite = new Sprite(Image.createImage("/res/menu/settings.png"));
				soundEffectSprite = new Sprite(Image.createImage("/res/menu/sound-effect.png"));
				System.out.println("case 0 loaded.....");
				System.gc();
				loadStage += 5;
			}
			break;
			case 5 : {

				onOffSprite = new Sprite(Image.createImage("/res/menu/on-off.png"));
				menuBarSprite = new Sprite(Image.createImage("/res/menu/scroll.png"));
				highlightSprite = new Sprite(Image.createImage("/res/menu/scroll.png"));
				okSprite = new Sprite(Image.createImage("/res/ok.png"));
				backButton = new Sprite(Image.createImage("/res/back.png"));
				quitSprite = new Sprite(Image.createImage("/res/quit.png"));
				System.out.println("case 5 loaded.....");
				System.gc();
				loadStage += 5;
			}
			break;
			// This stage positions sprites created in stage 5, so it must run after that stage.
			case 10 : {
				soundSettingsSprite = new Sprite(Image.createImage("/res/menu/sound-settings.png"));

				// This line uses screenWidth while its neighbours use getWidth(). If screenWidth
				// is still 0 here, x becomes -width/2.
				soundSettingsSprite.setPosition((screenWidth - soundSettingsSprite.getWidth()) / 2, 80);
				okSprite.setPosition((getWidth() - okSprite.getWidth()) / 2, screenHeight / 2);
				onOffSprite.setPosition((getWidth() - onOffSprite.getWidth()) / 2, 145);
				quitSprite.setPosition((getWidth() - quitSprite.getWidth()) / 2, screenHeight / 2 + 31);
				menuBarSprite.setVisible(false);
				menuBarSprite.setPosition((getWidth() - menuBarSprite.getWidth()) / 2, 120);
				highlightSprite.setPosition((getWidth() - highlightSprite.getWidth()) / 2, 133);
				System.gc();
				loadStage += 10;
			}
			break;
			case 20 : {

				// The volume bar image is cut into 100x20 frames, so its size must be a multiple
				// of that.
				soundMeterSprite = new Sprite(Image.createImage("/res/volumebar.png"), 100, 20);

				pauseButtonSprite = new Sprite(Image.createImage("/res/pause.png"));
				pauseButtonSprite.setPosition(getWidth() - pauseButtonSprite.getWidth(),
						getHeight() - pauseButtonSprite.getHeight());
				// parseInt stops at the first value that is null or not a number. Flags parsed
				// before it keep their new values; the rest keep their old ones.
				try {
					barrierOneRaised = Integer.parseInt(saveStore.valueOne);
					barrierTwoRaised = Integer.parseInt(saveStore.valueTwo);
					barrierThreeRaised = Integer.parseInt(saveStore.valueThree);
					barrierFourRaised = Integer.parseInt(saveStore.valueFour);
					barrierFiveRaised = Integer.parseInt(saveStore.valueFive);
					barrierSixRaised = Integer.parseInt(saveStore.valueSix);
					barrierSevenRaised = Integer.parseInt(saveStore.valueSeven);
					barrierEightRaised = Integer.parseInt(saveStore.valueEight);
					barrierNineRaised = Integer.parseInt(saveStore.valueNine);

				}
				catch (Exception e) {
					System.out.println("Hi i am error");
					e.printStackTrace();
				}
				System.gc();
				loadStage += 10;
			}
			break;
			case 30 : {
				camera = new LookAtCamera();
				// The eye and the target share y = 3. The target z of -70 matches the board's
				// depth set in stage 50.
				camera.setPosition(0.0F, 3.0F, 10.0F);
				camera.lookAt(0.0F, 3.0F, -70.0F);

				Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

				background = new Background();
				background.setColor(0x000000);

				keyLight = new Light();
				keyLight.setMode(Light.OMNI);
				keyLight.setColor(0xFFFFFF);

				keyLight.setIntensity(10.0F);
				keyLightTransform = new Transform();
				keyLightTransform.setIdentity();
				keyLightTransform.postTranslate(0.0F, 2.0F, 0.0F);

				fillLight = new Light();
				fillLight.setMode(Light.AMBIENT);
				fillLight.setColor(0xFFFFFF);

				fillLight.setIntensity(2.0F);
				fillLightTransform = new Transform();
				fillLightTransform.setIdentity();

				leftTurnAngle = 2.0F;
				rightTurnAngle = -2.0F;

				angle = 30.0F;
				// Stage 40 overwrites this with 5 and sets angle to 30 again. Because it runs
				// later, its values are the ones that stay.
				initialVelocity = 20.0F;
				graphics3D = Graphics3D.getInstance();

				Object3D[] objects = Loader.load("/res/puzzle/background.m3g");

				// Only the first World in the file is used. If there is none, floorMesh and
				// floorTransform stay null.
				for (int i = 0; i < objects.length; i++) {
					if ((objects[i] instanceof World)) {
						World world = (World) objects[i];
						// find looks up a node by user ID. The cast throws if that ID belongs to a
						// node that isn't a Mesh.
						floorMesh = (Mesh) world.find(5);

						floorTransform = new TranslationTransform();
						floorTransform.setTranslation(0.0F, 0.0F, 5.0F);
						floorTransform.postScale(1.0F, 1.36F, 2.0F);

						System.gc();
						break;
					}
				}

				System.out.println("GROUND LOADED");

				System.out.println("case 30 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 40 : {

				// The file must hold a World with a Mesh at ID 59. Otherwise getAppearance below,
				// or launcherTransform.get later, throws NullPointerException.
				Object3D[] objects = Loader.load("/res/puzzle/ballista.m3g");
				for (int i = 0; i < objects.length; i++){
					if ((objects[i] instanceof World)) {
						World world = (World) objects[i];

						powerMesh1 = (Mesh) world.find(66);
						powerMesh2 = (Mesh) world.find(52);
						powerMesh3 = (Mesh) world.find(45);
						powerMesh4 = (Mesh) world.find(38);
						powerMesh5 = (Mesh) world.find(31);
						powerMesh6 = (Mesh) world.find(24);
						powerMesh7 = (Mesh) world.find(17);
						powerMesh8 = (Mesh) world.find(5);

						launcherMesh = (Mesh) world.find(80);
						ballistaBodyMesh = (Mesh) world.find(73);
						ballistaBaseMesh = (Mesh) world.find(87);

						ballMesh = (Mesh) world.find(59);

						System.out.println("LOADING...............BALLISTA");

						boardAppearance = ballMesh.getAppearance(0);
						boardAppearance.getTexture(0).setBlending(Texture2D.FUNC_REPLACE);

						powerTransform1 = new TranslationTransform();

						powerTransform1.setTranslation(0.0F, 1.755F, 0.0F);
						// Part 4 rotates before scaling, while the other parts scale first. The
						// scale is uniform, so both orders give the same matrix. That would stop
						// being true with unequal axis factors.
						powerTransform1.postRotate(10.0F, 1.0F, 0.0F, 0.0F);
						powerTransform1.postScale(1.5F, 1.5F, 1.5F);
						powerTransform1.get(powerMatrix1);

						powerTransform2 = new TranslationTransform();
						powerTransform2.setTranslation(0.0F, 1.755F, 0.0F);
						powerTransform2.postScale(1.5F, 1.5F, 1.5F);
						powerTransform2.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						powerTransform2.get(powerMatrix2);

						powerTransform3 = new TranslationTransform();
						powerTransform3.setTranslation(0.0F, 1.755F, 0.0F);
						powerTransform3.postScale(1.5F, 1.5F, 1.5F);
						powerTransform3.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						powerTransform3.get(powerMatrix3);

						powerTransform4 = new TranslationTransform();
						powerTransform4.setTranslation(0.0F, 1.755F, 0.0F);
						powerTransform4.postScale(1.5F, 1.5F, 1.5F);
						powerTransform4.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						powerTransform4.get(powerMatrix4);

						powerTransform5 = new TranslationTransform();
						powerTransform5.setTranslation(0.0F, 1.755F, 0.0F);
						powerTransform5.postScale(1.5F, 1.5F, 1.5F);
						powerTransform5.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						powerTransform5.get(powerMatrix5);

						powerTransform6 = new TranslationTransform();
						powerTransform6.setTranslation(0.0F, 1.755F, 0.0F);
						powerTransform6.postScale(1.5F, 1.5F, 1.5F);
						powerTransform6.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						powerTransform6.get(powerMatrix6);

						powerTransform7 = new TranslationTransform();
						powerTransform7.setTranslation(0.0F, 1.755F, 0.0F);
						powerTransform7.postScale(1.5F, 1.5F, 1.5F);
						powerTransform7.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						powerTransform7.get(powerMatrix7);

						powerTransform8 = new TranslationTransform();
						powerTransform8.setTranslation(0.0F, 1.755F, 0.0F);
						powerTransform8.postScale(1.5F, 1.5F, 1.5F);
						powerTransform8.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						powerTransform8.get(powerMatrix8);

						ballTransform = new TranslationTransform();
						ballTransform.setTranslation(0.0F, 0.0F, 0.0F);
						ballTransform.postScale(1.5F, 1.5F, 1.5F);
						ballTransform.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						drawnBallTransform = new TranslationTransform();
						drawnBallTransform.setTranslation(0.0F, 0.0F, 0.0F);
						drawnBallTransform.postScale(1.5F, 1.5F, 1.5F);
						drawnBallTransform.postRotate(10.0F, 1.0F, 0.0F, 0.0F);

						launcherTransform = new TranslationTransform();
						launcherTransform.setTranslation(0.0F, 1.585F, 0.0F);
						launcherTransform.postScale(1.5F, 1.5F, 1.5F);
						launcherTransform.postRotate(10.0F, 1.0F, 0.0F, 0.0F);
						// Keeps a copy of the launcher's pose in launcherResetMatrix.
						launcherTransform.get(launcherResetMatrix);

						ballistaBodyTransform = new TranslationTransform();
						ballistaBodyTransform.setTranslation(0.0F, 0.0F, 0.0F);
						ballistaBodyTransform.postScale(1.5F, 1.5F, 1.5F);
						ballistaBodyTransform.get(ballistaBodyMatrix);

						ballistaBaseTransform = new TranslationTransform();
						ballistaBaseTransform.setTranslation(0.0F, 0.0F, 0.0F);
						ballistaBaseTransform.postScale(1.5F, 1.5F, 1.5F);

						System.gc();
						break;
					}
				}

				initialVelocity = 5.0F;
				angle = 30.0F;

				time = 0.0F;

				gravity = 9.8F;

				ballX = 0.0F;
				ballY = 0.0F;
				ballZ = 0.0F;

				deltaX = 0.0F;
				deltaY = 0.0F;
				deltaZ = 0.0F;

				// Indices 2, 6 and 10 are the launcher's third column; 3, 7 and 11 are the
				// translation. With scale 1.5 and 10 degrees about X, that column is about (0,
				// -0.26, 1.48). The ball therefore starts near (0, 1.8553, -0.0015).
				launcherTransform.get(launcherMatrix); // Set ball to gun matrix
				ballTransform.get(ballMatrix);

				ballMatrix[3] = -launcherMatrix[2] * 0.001F;
				ballMatrix[7] = -launcherMatrix[6] * 0.001F + 1.855F;
				ballMatrix[11] = -launcherMatrix[10] * 0.001F;

				ballTransform.set(ballMatrix);

				// ballMatrix is reused as scratch space, so the drawn ball gets the same start
				// translation as the ball.
				drawnBallTransform.get(ballMatrix);

				ballMatrix[3] = -launcherMatrix[2] * 0.001F;
				ballMatrix[7] = -launcherMatrix[6] * 0.001F + 1.855F;
				ballMatrix[11] = -launcherMatrix[10] * 0.001F;

				drawnBallTransform.set(ballMatrix);
				paneHit = false;

				System.out.println("BALLISTA + BALL LOADED");

				System.gc();

				loadStage += 10;

			}
			break;
			case 50 : {
				Object3D[] objects = Loader.load("/res/puzzle/board.m3g");

				for (int i = 0; i < objects.length; i++) {
					if ((objects[i] instanceof World)) {
						World world = (World) objects[i];
						boardMesh = (Mesh) world.find(5);

						boardTransform = new TranslationTransform();
						// This puts the board at the same depth the camera looks toward.
						boardTransform.setTranslation(0.45F, 0.0F, -70.0F);
						boardTransform.postScale(1.5F, 1.5F, 1.5F);

						System.gc();
						break;
					}
				}
				System.out.println("BOARD LOADED");

				System.out.println("case 50 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 60 : {
				System.out.println("case 60 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 70 : {
				System.out.println("case 70 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			// From here the step changes from 10 to 1 and back to 10, so that 82 leads to 92.
			case 80 : {
				System.out.println("case 80 loaded.....");
				System.gc();
				loadStage++;
			}
			break;
			case 81 : {

				System.out.println("case 81 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			case 82 : {
				System.out.println("case 82 loaded.....");
				System.gc();
				loadStage += 10;
			}
			break;
			case 92 : {
				likeSprite = new Sprite(Image.createImage("/res/facebook.png"));
				likeSprite.setPosition(getWidth() - likeSprite.getWidth(),
						getHeight() - likeSprite.getHeight());

				System.out.println("case 92 loaded.....");
				System.gc();
				// Adds 3 so that 92 lands on 95.
				loadStage += 3;
			}
			break;

			case 95 : {
				System.out.println("case 95 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			case 96 : {
				System.out.println("case 96 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			case 97 : {
				System.out.println("case 97 loaded.....");
				System.gc();
				loadStage++;
			}
			break;
			case 98 : {

				System.out.println("case 98 loaded.....");
				System.gc();
				loadStage++;
			}
			break;
			case 99 : {
				// Each digit sprite gets its own image, cut into 8x9 frames.
				for (int i = 0; i < 2; i++) {
					shotDigits[i] = new Sprite(Image.createImage("/res/digital_score.png"), 8, 9);
				}

				for (int i = 0; i < 2; i++) {
					ballDigits[i] = new Sprite(Image.createImage("/res/digital_score.png"), 8, 9);
				}
				System.out.println("case 99 loaded.....");
				System.gc();
				loadStage++;
			}
			break;

			// This case does not advance loadStage, so every later call runs it again. It sets
			// screenState to 1 to mark loading as finished.
			default :
				backButton.setPosition(getWidth() - backButton.getWidth(), getHeight() - backButton.getHeight());
				settingsSprite.setPosition((getWidth() - settingsSprite.getWidth()) / 2, 75);
				soundEffectSprite.setPosition((getWidth() - soundEffectSprite.getWidth()) / 2, 130);
				soundMeterSprite.setPosition((getWidth() - soundMeterSprite.getWidth()) / 2, 190);
				resumeSprite.setPosition((getWidth() - resumeSprite.getWidth()) / 2 - 9, 60);
				menuTitle.setPosition((getWidth() - menuTitle.getWidth()) / 2, 95);

				screenState = 1;
				System.out.println("all cases loaded.....");
				repaint();
				break;
		}
	}

	private void releaseAssets() {
		System.gc();

		switch (screenState) {
			case 1 :
				break;
			// There is no break here, so state 2 falls into case 3. Any code added to case 3 would
			// also run for state 2.
			case 2 : {
				splashSprite = null;
			}
			case 3 :
			break;
			// Drops the references held for state 10, so the following gc can reclaim those
			// images.
			case 10 :{
				logoSprite = null;

				loadingBarSprite = null;
				System.gc();
			}
			break;
			default :
				break;
		}
	}

	public final void playerUpdate(Player player, String event, Object eventData) {
		// The result of the comparison is discarded, so no player event changes any state. A null
		// event string would throw NullPointerException.
		event.equals("endOfMedia");
	}
}
