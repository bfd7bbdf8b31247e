/*
 * Pauses level 1 after one full-power hit and checks that the main menu opens on a resume row
 * above the others. FIRE there must return to play with the same shots, hits, broken pane and
 * board.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest
{
    @Test
    public void theRightSoftKeyPausesAndTheResumeRowReturnsToTheSameGame() throws Exception
    {
        Game g = Game.toLevel1();
        g.fullPowerThrow();
        g.press(Game.RIGHT_SOFT);
        assertEquals("main menu", 2, g.state());
        assertEquals("on the resume row", 35, g.barY());
        g.press(g.UP);
        assertEquals("no row above resume", 35, g.barY());
        g.press(g.DOWN);
        g.press(g.UP);
        assertEquals(35, g.barY());
        g.press(g.FIRE);
        g.awaitState(3, 2000);
        assertEquals("same shots", 1, g.getInt("shotCount"));
        assertEquals("same hits", 1, g.getInt("hitCount"));
        assertTrue("the broken pane stays broken", g.flags("paneBroken")[4]);
        assertEquals("same board", 1, g.getInt("boardIndex"));
        // Once play resumes the resume row is gone, so the bar stands on the first of the usual
        // rows.
        assertEquals("the menu's first row is levels again", 66, g.barY());
    }
}
