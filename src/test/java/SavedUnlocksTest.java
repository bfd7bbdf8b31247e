/*
 * Runs the game twice, each time in a child JVM, with both sharing one temporary home folder. The
 * first run wins level 1, and the second opens level select and reports which lock sprites show
 * and what FIRE does on levels 3 and 2. Each child prints a line starting with RESULT, which run
 * returns for the test to compare.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Each start of the MIDlet is a JVM of its own, as on a phone; both keep their record stores on
 * disk in the same folder (MicroEmulator's --rms file, under user.home).
 */
public class SavedUnlocksTest
{
    @Test
    public void aWonLevelStaysUnlockedOnTheNextStartAndTheOthersStayLocked() throws Exception
    {
        File home = Files.createTempDirectory("rms").toFile();
        // Since run waits for its process, the win has finished and saved before the check starts.
        assertEquals("won", run(home, "win"));
        // Only level 2's lock is gone; FIRE on locked level 3 stays on the menu (state 2), while
        // level 2 starts play (state 3).
        assertEquals("barriers 011111111, level 3 state 2, level 2 state 3", run(home, "check"));
    }

    static String run(File home, String what) throws Exception
    {
        // Uses the same java binary and class path as the test, with user.home set to the
        // temporary folder so that MicroEmulator's file store lands there.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true", "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"),
            "SavedUnlocksTest", what).redirectErrorStream(true).start();
        String result = null;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream())))
        {
            for (String line; (line = out.readLine()) != null; )
            {
                // Other output is read and dropped; if several RESULT lines come, the last one
                // counts, and with none the result is null.
                if (line.startsWith("RESULT "))
                {
                    result = line.substring(7);
                }
            }
        }
        // The output is read to its end before waiting, so the child never blocks on a full pipe.
        p.waitFor();
        return result;
    }

    /** One start of the game: wins level 1, or checks the level select. */
    public static void main(String[] args) throws Exception
    {
        Game g = Game.start("file");
        g.awaitState(1, 30000);
        g.press(g.FIRE);
        g.awaitState(2, 2000);
        if (args[0].equals("win"))
        {
            g.startLevel(0, 0);
            g.awaitState(3, 5000);
            g.winLevel1();
            System.out.println("RESULT won");
        }
        else
        {
            g.press(g.FIRE);
            StringBuilder shown = new StringBuilder("barriers ");
            for (String barrier : LevelSelectTest.BARRIERS)
            {
                shown.append(g.sprite(barrier).isVisible() ? 1 : 0);
            }
            // Two RIGHTs from level 1's cell reach level 3; LEFT afterwards moves to level 2.
            g.press(g.RIGHT);
            g.press(g.RIGHT);
            g.press(g.FIRE);
            Thread.sleep(300);
            shown.append(", level 3 state ").append(g.state());
            g.press(g.LEFT);
            g.press(g.FIRE);
            g.awaitState(3, 5000);
            System.out.println("RESULT " + shown.append(", level 2 state ").append(g.state()));
        }
        // System.exit ends the child JVM at once, whatever threads the emulator still runs.
        System.exit(0);
    }
}
