/*
 * Throws on level 1 at the starting aim and power. It checks for one miss, no hit and no broken
 * pane, that three of the four allowed misses are left, and that the ball is back.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MissTest
{
    @Test
    public void aLowThrowReachesTheGroundAndCostsOneAllowedMiss() throws Exception
    {
        Game g = Game.toLevel1();
        float[] start = ThrowTest.ball(g);
        g.throwBall();
        assertEquals("one miss", 1, g.getInt("missCount"));
        assertEquals("no hit", 0, g.getInt("hitCount"));
        assertEquals("misses still allowed", 3, g.getInt("missesLeft"));
        for (boolean destroyed : g.flags("paneBroken"))
        {
            assertEquals(false, destroyed);
        }
        assertEquals("the ball is back", start[11], ThrowTest.ball(g)[11], 0.0001);
    }
}
