/*
 * Throws at full power straight ahead on level 1 and checks that only the centre pane, index 4 of
 * nine, breaks. It also checks for one hit and no miss, that the crack animation has ended, and
 * that ball and power are back at their start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HitTest
{
    @Test
    public void aFullPowerThrowStraightAheadBreaksTheCentrePane() throws Exception
    {
        Game g = Game.toLevel1();
        float[] start = ThrowTest.ball(g);
        g.fullPowerThrow();
        boolean[] destroyed = g.flags("paneBroken");
        for (int i = 0; i < 9; i++)
        {
            assertEquals("pane " + i, i == 4, destroyed[i]);
        }
        assertEquals("one hit", 1, g.getInt("hitCount"));
        assertEquals("no miss", 0, g.getInt("missCount"));
        assertEquals("the crack animation ran to its end", 0, g.getInt("crackFrame"));
        assertFalse("no pane left showing the crack", g.flags("crackShown")[4]);
        // Only elements 7 and 11 of the array from ThrowTest.ball are compared with their values
        // before the throw.
        assertTrue("the ball is back on the ballista", ThrowTest.ball(g)[11] == start[11] && ThrowTest.ball(g)[7] == start[7]);
        assertEquals("power back at its start", 2, g.getInt("powerLevel"));
    }
}
