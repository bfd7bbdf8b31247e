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

public final class BallPuzzleCanvas extends GameCanvas implements Runnable, PlayerListener
{
    static Hashtable configHashTable;
    private BuildF builder;
    private Thread gameThread;
    /**
     * One crate slot per cell for the 3x3, 4x4 and 5x5 boards.
     */
    private StabilizedCrate[] glassGrid3x3 = new StabilizedCrate[9];
    private StabilizedCrate[] glassGrid4x4 = new StabilizedCrate[16];
    private StabilizedCrate[] glassGrid5x5 = new StabilizedCrate[25];
    private LookAtCamera camera;
    private Graphics3D mGraphics3D;
    private Background mBackground;
    private TranslationTransform floorAppearance;
    private TranslationTransform Board;
    private TranslationTransform ceilingAppearance;
    private TranslationTransform ballistaBody;
    private TranslationTransform ballRenderer;
    private TranslationTransform ballTransform;
    private TranslationTransform gateAppearance;
    private TranslationTransform ballistaPart1;
    private TranslationTransform ballistaPart2;
    private TranslationTransform ballistaPart3;
    private TranslationTransform ballistaPart4;
    private TranslationTransform ballistaPart5;
    private TranslationTransform ballistaPart6;
    private TranslationTransform ballistaPart7;
    private TranslationTransform ballistaPart8;
    private TranslationTransform ballistaPart9;
    private TranslationTransform ballistaPart10;
    private TranslationTransform ballistaPart11;
    private Light mLight1;
    private Light mLight2;
    private Transform mTransform1;
    private Transform mTransform2;
    private Mesh floorMesh;
    private Mesh boardMesh;
    private Mesh ballistaBodyMesh;
    private Mesh ballistaMeshD;
    private Mesh ballistaMeshE;
    private Mesh ballistaMeshF;
    private Mesh blockerMesh;
    private Mesh crackMesh4x4;
    private Mesh crackMesh5x5;
    private Mesh ballistaMeshJ;
    private Mesh ballistaMeshK;
    private Mesh ballistaMeshL;
    private Mesh ballistaMeshM;
    private Mesh ballistaMeshN;
    private Mesh ballistaMeshO;
    private Mesh ballistaMeshP;
    private Mesh ballistaMeshQ;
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
    private float[] mMatrix1 = new float[16];
    private float[] ballMatrix = new float[16];
    private float[] mMatrix3 = new float[16];
    private float[] baseMatrix = new float[16];
    private float[] ballistaMatrixA = new float[16];
    private float[] ballistaMatrixB = new float[16];
    private float[] ballistaMatrixC = new float[16];
    private float[] ballistaMatrixD = new float[16];
    private float[] ballistaMatrixE = new float[16];
    private float[] ballistaMatrixF = new float[16];
    private float[] ballistaMatrixG = new float[16];
    private float[] ballistaMatrixH = new float[16];
    private float[] ballUpVector = new float[3];
    private int mInt1 = 0;
    private int powerLevel = 2;
    private int mInt2 = 0;
    private int mInt3 = 99;
    private int mInt4 = 0;
    private int mInt5 = 0;
    private int mInt6 = 0;
    private int mInt7 = 0;
    private int mInt8 = 0;
    private int tiltSteps = 0;
    private int turnSteps = 0;
    private boolean ballLaunched;
    private boolean mBoolean2;
    /**
     * Sized 25 to cover the largest, 5x5, grid.
     */
    private boolean mBoolean3[] = new boolean[25];
    private boolean mBoolean4[] = new boolean[25];
    /**
     * Static, so the aim angles are shared by all instances and outlive a canvas that is created
     * again.
     */
    private static int pitchAngle = 0;
    private static int yawAngle = 0;
    private float mFloat1 = 4.966F;
    private float mFloat2 = 2.502F;
    private float mFloat3 = 3.788F;
    private float mFloat4 = 1.876F;
    private float mFloat5 = 3.03F;
    private float mFloat6 = 1.506F;
    private float initialVelocity;
    private float mFloat7;
    private float mFloat8;
    private float mFloat9;
    private float mFloat10;
    private float mFloat11;
    private float mFloat12;
    private float mFloat13;
    private float mFloat14;
    private float mFloat15;
    private float mFloat16;
    private float mFloat17;
    private float mFloat18 = 20.0F;
    private boolean mBoolean5 = true;
    private Sprite crosshairSprite;
    private Sprite menuTitle;
    private Sprite helpSprite;
    private Sprite pauseSprite;
    private Sprite aboutTextSprite;
    private Sprite controlTextSprite;
    private Sprite optionsSprite;
    private Sprite creditsSprite;
    private Sprite helpSprite2;
    private Sprite menuButtonSprite;
    private Sprite backButtonSprite;
    private Sprite creditsSprite2;
    private Sprite backButton;
    private Sprite backSprite;
    private Sprite soundMeterSprite;
    private Sprite instructionSprite;
    private Sprite background2;
    private Sprite gameOverSprite;
    private Sprite gameOverSprite2;
    private Sprite helpSprite3;
    private Sprite menuBarSprite;
    private Sprite buttonSpriteA;
    private Sprite buttonSpriteB;
    private Sprite buttonSpriteC;
    private Sprite buttonSpriteD;
    private Sprite buttonSpriteE;
    private int loadStage;
    private int screenWidth;
    private int screenHeight;
    private int menuSelection = 0;
    private int screenState;
    private boolean logoShown = false;
    private boolean restartRequested = false;
    private boolean resultShown = false;
    private boolean stopRequested = false;
    private int frameCounter2 = 0;
    private int mInt9;
    private int levelType;
    private int elevationIndex = 0;
    private int iterationCount;
    private Sprite[] digitSprites;
    private Sprite[] digitSprites2;
    private int mInt10;
    private int mInt11;
    private int mInt12;
    private int mInt13;
    private int mInt14;
    private int mInt15;
    private int mInt16;
    private int mInt17;
    private int mInt18;
    private Player bgmPlayer;
    private VolumeControl soundVolume;
    private Font gameFont;
    private ShipUnlockStore saveStore;
    private boolean leftHeld;
    private boolean rightHeld;
    private boolean ninePressed;
    private boolean downHeld;
    private boolean fireHeld;
    private boolean downPressed;
    private boolean launchPressed;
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
    private int savedScreenState;

    public BallPuzzleCanvas (BuildF app)
    {
        // false keeps the normal key event callbacks, rather than suppressing them in favour of
        // polling getKeyStates.
        super (false);
        mInt9 = 0;
        iterationCount = 1;
        digitSprites = new Sprite[2];
        digitSprites2 = new Sprite[2];
        bgmPlayer = null;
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
        builder = app;
        setFullScreenMode (true);
        screenWidth = getWidth ();
        screenHeight = getHeight ();
        System.out.println ((new StringBuffer ()).append (screenWidth).append ("X").append (screenHeight).toString ());
        screenState = 0;
        try
        {
            gameOverSprite = new Sprite (Image.createImage ("/res/sprite-logo.png"), 124, 124);
            // Centres one 124x124 frame. For example, on 240x320 the logo sits at (58, 98).
            gameOverSprite.setPosition ((screenWidth - gameOverSprite.getWidth()) / 2, (screenHeight - gameOverSprite.getHeight()) / 2);
            pauseSprite = new Sprite (Image.createImage ("/res/playbuff.png"), 124, 10);
            // Places the bar left-aligned with the logo, 20 px below it: with the 240x320 example,
            // y = 98 + 124 + 20 = 242.
            pauseSprite.setPosition (gameOverSprite.getX(), gameOverSprite.getY() + gameOverSprite.getHeight() + 20);
            helpSprite3 = new Sprite (Image.createImage ("/res/Splash.jpg"));
        }
        catch (Exception ex)
        {
            System.out.println (ex);
        }
        // The canvas is made current before the thread starts, so the first repaint has a display
        // to draw on.
        Display.getDisplay(app).setCurrent (this);
        loadStage = 0;
        // Monospace face, bold style, small size.
        gameFont = Font.getFont (32, 1, 8);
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
                builder.mainAppState = 2;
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
        // paused and the menu sprites are reset to fixed heights; menuBarSprite and buttonSpriteA
        // must already exist by this point.
        if (screenState == 3)
        {
            try
            {
                background2 = new Sprite (Image.createImage ("/res/menubackground.jpg"));
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace ();
            }
            screenState = 2;
            builder.mainAppState = 2;
            builder.lockApp ();
            builder.notifyPaused();
            resultShown = true;
            if (soundVolume != null)
            {
                bgmPlayer.close ();
            }
            menuBarSprite.setPosition (menuBarSprite.getX (), 35);
            buttonSpriteA.setPosition (buttonSpriteA.getX (), 51);
        }
    }

    public final void showNotify ()
    {
        builder.mainAppState = 3;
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
            if (builder.mainAppState == 1 || builder.mainAppState == 3)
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
                            if (gameOverSprite.getFrame() != 8)
                            {
                                gameOverSprite.nextFrame();
                            }
                            else
                            if (!logoShown)
                            {
                                logoShown = true;
                            }
                            else
                            if (pauseSprite.getFrame() != 4)
                            {
                                pauseSprite.nextFrame();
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
                            System.out.println ((new StringBuffer ()).append ("Exception1 : ").append (ex).toString ());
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
                            System.out.println ((new StringBuffer ()).append ("wekjyweiuryiuweryiuew   ").append (ex).toString ());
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
                        if (frameCounter2 % 500 == 0)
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
                            frameCounter2++;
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
                            System.out.println ((new StringBuffer ()).append ("DATA LOADING @ ").append (loadStage).toString ());
                        }
                        catch (Exception ex)
                        {
                            System.out.println ((new StringBuffer ()).append ("Exception in Loading Data...: ").append (loadStage).toString ());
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
                        builder.destroyApp (true);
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
        if (leftHeld && frameCounter2 % 2 == 0)
        {
            if (turnSteps > -15)
            {
                // The int cast truncates toward zero on each step, so yawAngle only tracks the
                // rendered yaw when the turn angles are whole degrees. For example, 0 + 2.5 stores
                // 2.
                yawAngle = (int)(yawAngle + leftTurnAngle);
                ballistaBody.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                // Undo the current pitch, turn about Y, then reapply the pitch, so the yaw is
                // about the vertical axis and not the tilted barrel axis. Every pitched part
                // repeats this triple; the body is never pitched, so it only takes the plain Y
                // turn.
                ballRenderer.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballRenderer.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballRenderer.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart4.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart4.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart4.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart5.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart5.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart5.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart6.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart6.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart6.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart7.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart7.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart7.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart8.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart8.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart8.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart9.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart9.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart9.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart10.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart10.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart10.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart11.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart11.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart11.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                ballTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                gateAppearance.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                gateAppearance.postRotate (leftTurnAngle, 0.0F, 1.0F, 0.0F);
                gateAppearance.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                System.out.println ((new StringBuffer ()).append ("turning left ").append (turnSteps).toString ());
                // turnSteps stays within -15..15, so the ballista can turn at most 15 steps either
                // side of its starting heading.
                turnSteps--;
            }
            else
            {
                turnSteps = -15;
            }
        }
        if (rightHeld && frameCounter2 % 2 == 0)
        {
            if (turnSteps < 15)
            {
                yawAngle = (int)(yawAngle + rightTurnAngle);
                ballistaBody.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballRenderer.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballRenderer.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballRenderer.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart4.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart4.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart4.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart5.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart5.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart5.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart6.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart6.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart6.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart7.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart7.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart7.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart8.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart8.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart8.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart9.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart9.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart9.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart10.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart10.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart10.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart11.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballistaPart11.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballistaPart11.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                ballTransform.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                gateAppearance.postRotate (-pitchAngle, 1.0F, 0.0F, 0.0F);
                gateAppearance.postRotate (rightTurnAngle, 0.0F, 1.0F, 0.0F);
                gateAppearance.postRotate (pitchAngle, 1.0F, 0.0F, 0.0F);
                System.out.println ((new StringBuffer ()).append ("turning right ").append (turnSteps).toString ());
                turnSteps++;
            }
            else
            {
                turnSteps = 15;
            }
        }
        if (downHeld && frameCounter2 % 2 == 0)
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
                ballRenderer.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart4.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart5.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart6.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart7.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart8.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart9.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart10.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballistaPart11.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                gateAppearance.postRotate (-2F, 1.0F, 0.0F, 0.0F);
                System.out.println ((new StringBuffer ()).append ("Strain Up ").append (tiltSteps).toString ());
                tiltSteps++;
            }
            else
            {
                tiltSteps = 8;
            }
        }
        if (ninePressed && frameCounter2 % 2 == 0)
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
                ballRenderer.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart4.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart5.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart6.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart7.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart8.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart9.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart10.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballistaPart11.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                ballTransform.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                gateAppearance.postRotate (2.0F, 1.0F, 0.0F, 0.0F);
                System.out.println ((new StringBuffer ()).append ("Strain Down ").append (tiltSteps).toString ());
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
        if (fireHeld && frameCounter2 % 3 == 0)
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
            System.out.println ((new StringBuffer ()).append ("initial_velocity Up ").append (initialVelocity).append (" ").append (powerLevel).toString ());
        }
        if (downPressed && frameCounter2 % 3 == 0)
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
            System.out.println ((new StringBuffer ()).append ("initial_velocity Down").append (initialVelocity).append (" ").append (powerLevel).toString ());
        }
        // A launch is ignored while a ball is already in flight.
        if (launchPressed && !ballLaunched)
        {
            updateBall();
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
            blockerMesh = null;
            ballistaPart1 = null;
        }
        if (glassGrid4x4[0] != null)
        {
            System.out.println ("mGameGlass4X4 deallocated");
            for (int i = 0; i < 16; i++)
            {
                glassGrid4x4[i] = null;
            }
            crackMesh4x4 = null;
            ballistaPart2 = null;
        }
        if (glassGrid5x5[0] != null)
        {
            System.out.println ("mGameGlass5X5 deallocated");
            for (int i = 0; i < 25; i++)
            {
                glassGrid5x5[i] = null;
            }
            crackMesh5x5 = null;
            ballistaPart3 = null;
        }
    }

}
