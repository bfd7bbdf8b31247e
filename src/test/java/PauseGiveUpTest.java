/*
 * Pauses level 1 with LEFT and RIGHT held, opens level select from the pause menu and backs out,
 * which gives the paused game up. The resume row must be gone, and the next start must have zero
 * shots and misses and no turn from the held keys.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PauseGiveUpTest
{
    @Test
    public void choosingAnotherEntryGivesThePausedGameUpAndTheNextStartResetsIt() throws Exception
    {
        Game g = Game.toLevel1();
        g.throwBall();
        // The keys are released only after the pause has opened the menu.
        g.press(g.LEFT);
        g.press(g.RIGHT);
        g.press(Game.RIGHT_SOFT);
        g.release(g.LEFT);
        g.release(g.RIGHT);
        g.awaitState(2, 2000);
        g.press(g.DOWN);
        g.press(g.FIRE);
        g.press(Game.RIGHT_SOFT);
        g.press(g.UP);
        assertEquals("the resume row is gone", 66, g.barY());

        g.startLevel(0, 0);
        g.awaitState(3, 5000);
        // The 500 ms give any turn left running from the held keys time to show in turnSteps.
        Thread.sleep(500);
        assertEquals("shots", 0, g.getInt("shotCount"));
        assertEquals("misses", 0, g.getInt("missCount"));
        assertEquals("the keys held at the pause are let go", 0, g.getInt("turnSteps"));
    }
}
