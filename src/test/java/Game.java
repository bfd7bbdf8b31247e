import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts BuildF in headless MicroEmulator (one game a JVM; surefire forks one JVM a
 * test class), sends keys to the canvas as the host does and reads the canvas's state.
 */
final class Game
{
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

    final BuildF midlet;
    final BallPuzzleCanvas canvas;
    final int UP, DOWN, LEFT, RIGHT, FIRE;

    private Game(BuildF midlet, BallPuzzleCanvas canvas)
    {
        this.midlet = midlet;
        this.canvas = canvas;
        UP = canvas.getKeyCode(Canvas.UP);
        DOWN = canvas.getKeyCode(Canvas.DOWN);
        LEFT = canvas.getKeyCode(Canvas.LEFT);
        RIGHT = canvas.getKeyCode(Canvas.RIGHT);
        FIRE = canvas.getKeyCode(Canvas.FIRE);
    }

    /** Starts the MIDlet and waits for the canvas to show. */
    static Game start(String rms) throws Exception
    {
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--resizableDevice", "240", "320", "BuildF"});
        await("the game's canvas", 20000, () -> MIDletBridge.getCurrentMIDlet() instanceof BuildF
            && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof BallPuzzleCanvas);
        MIDlet m = MIDletBridge.getCurrentMIDlet();
        return new Game((BuildF) m, (BallPuzzleCanvas) Display.getDisplay(m).getCurrent());
    }

    /** Starts the MIDlet with a fresh record store and waits for the sound prompt (screen state 1). */
    static Game toSoundPrompt() throws Exception
    {
        Game game = start("memory");
        game.awaitState(1, 30000);
        return game;
    }

    /** From the sound prompt: sound on, into the main menu. */
    static Game toMenu() throws Exception
    {
        Game game = toSoundPrompt();
        game.press(game.FIRE);
        game.awaitState(2, 2000);
        return game;
    }

    /** From the main menu: starts level 1 and waits for play. */
    static Game toLevel1() throws Exception
    {
        Game game = toMenu();
        game.startLevel(0, 0);
        game.awaitState(3, 5000);
        return game;
    }

    /** From the main menu: the levels row, then the level whose cell is right of level 1 by steps. */
    void startLevel(int rowsDown, int stepsRight) throws Exception
    {
        press(FIRE);
        for (int i = 0; i < rowsDown; i++)
        {
            press(DOWN);
        }
        for (int i = 0; i < stepsRight; i++)
        {
            press(RIGHT);
        }
        press(FIRE);
    }

    /** In play: raises the power to the top with 9, throws straight ahead and waits for the ball to be back. */
    void fullPowerThrow() throws InterruptedException
    {
        press(Canvas.KEY_NUM9);
        await("full power", 5000, () -> getInt("powerLevel") == 8);
        release(Canvas.KEY_NUM9);
        throwBall();
    }

    /** In play: FIRE, then waits for the throw to end (a hit's crack animation, or the ground). */
    void throwBall() throws InterruptedException
    {
        press(FIRE);
        await("the throw to end", 15000, () -> !((Boolean) get("launchPressed")).booleanValue());
    }

    /**
     * In a 3x3 level: marks eight panes broken, so that the test reaches a clear quickly (the tests
     * say where they do this), breaks the centre pane with a throw and waits for the clear.
     */
    void clearGrid() throws InterruptedException
    {
        int pass = getInt("gridPass");
        boolean[] destroyed = flags("paneBroken");
        for (int i = 0; i < 9; i++)
        {
            destroyed[i] = i != 4;
        }
        fullPowerThrow();
        await("the clear", 2000, () -> getInt("gridPass") != pass);
    }

    /** In level 1: clears the grid twice with no miss. */
    void winLevel1() throws InterruptedException
    {
        clearGrid();
        clearGrid();
        awaitState(5, 5000);
    }

    /** Whether the MIDlet has told the host that it is destroyed. */
    static boolean destroyed(MIDlet midlet)
    {
        try
        {
            Field f = MIDlet.class.getDeclaredField("destroyed");
            f.setAccessible(true);
            return f.getBoolean(midlet);
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    int barY()
    {
        return sprite("menuBarSprite").getY();
    }

    Sprite sprite(String field)
    {
        return (Sprite) get(field);
    }

    void press(int keyCode)
    {
        canvas.keyPressed(keyCode);
    }

    void release(int keyCode)
    {
        canvas.keyReleased(keyCode);
    }

    int state()
    {
        return getInt("screenState");
    }

    int getInt(String field)
    {
        return ((Integer) get(field)).intValue();
    }

    Object get(String field)
    {
        try
        {
            Field f = BallPuzzleCanvas.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(canvas);
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    void set(String field, Object value)
    {
        try
        {
            Field f = BallPuzzleCanvas.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(canvas, value);
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    boolean[] flags(String field)
    {
        return (boolean[]) get(field);
    }

    void awaitState(int state, long millis) throws InterruptedException
    {
        await("screen state " + state, millis, () -> state() == state);
    }

    interface Condition
    {
        boolean holds();
    }

    static void await(String what, long millis, Condition condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds())
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }
}
