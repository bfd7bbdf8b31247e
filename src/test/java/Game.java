import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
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

    private Game(BuildF midlet, BallPuzzleCanvas canvas)
    {
        this.midlet = midlet;
        this.canvas = canvas;
    }

    /** Starts the MIDlet and waits for the canvas to show. */
    static Game start(String rms) throws Exception
    {
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--resizableDevice", "240", "320", "BuildF"});
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end)
        {
            MIDlet m = MIDletBridge.getCurrentMIDlet();
            if (m instanceof BuildF && Display.getDisplay(m).getCurrent() instanceof BallPuzzleCanvas)
            {
                return new Game((BuildF) m, (BallPuzzleCanvas) Display.getDisplay(m).getCurrent());
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the game's canvas never showed");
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
        game.press(game.key(Canvas.FIRE));
        game.awaitState(2, 2000);
        return game;
    }

    /** From the main menu: the levels row, then the level whose cell is right of level 1 by steps. */
    void startLevel(int rowsDown, int stepsRight) throws Exception
    {
        press(key(Canvas.FIRE));
        for (int i = 0; i < rowsDown; i++)
        {
            press(key(Canvas.DOWN));
        }
        for (int i = 0; i < stepsRight; i++)
        {
            press(key(Canvas.RIGHT));
        }
        press(key(Canvas.FIRE));
    }

    int key(int gameAction)
    {
        return canvas.getKeyCode(gameAction);
    }

    void press(int keyCode)
    {
        canvas.keyPressed(keyCode);
    }

    void release(int keyCode)
    {
        canvas.keyReleased(keyCode);
    }

    /** Holds a key for the given time, as a player does. */
    void hold(int keyCode, long millis) throws InterruptedException
    {
        press(keyCode);
        Thread.sleep(millis);
        release(keyCode);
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
        boolean holds() throws Exception;
    }

    static void await(String what, long millis, Condition condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + millis;
        try
        {
            while (!condition.holds())
            {
                if (System.currentTimeMillis() > end)
                {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(10);
            }
        }
        catch (InterruptedException | AssertionError e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }
}
