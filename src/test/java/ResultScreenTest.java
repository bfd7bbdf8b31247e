/*
 * Wins level 1 after one miss and leaves the win screen with FIRE. It checks that the menu has no
 * resume row and that starting level 1 again resets shots, hits, misses, pass, allowed misses and
 * panes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ResultScreenTest
{
    @Test
    public void fireOnTheWinScreenReturnsToTheMenuAndTheNextStartResetsTheGame() throws Exception
    {
        Game g = Game.toLevel1();
        // The miss gives the miss counters a value to reset.
        g.throwBall();
        g.winLevel1();
        g.press(g.FIRE);
        g.awaitState(2, 2000);
        assertEquals(66, g.barY());
        g.press(g.UP);
        assertEquals("no resume row after a result", 66, g.barY());

        g.startLevel(0, 0);
        g.awaitState(3, 5000);
        assertEquals("shots", 0, g.getInt("shotCount"));
        assertEquals("hits", 0, g.getInt("hitCount"));
        assertEquals("misses", 0, g.getInt("missCount"));
        assertEquals("first pass", 1, g.getInt("gridPass"));
        assertEquals("misses allowed", 4, g.getInt("missesLeft"));
        for (boolean destroyed : g.flags("paneBroken"))
        {
            assertFalse(destroyed);
        }
    }
}
