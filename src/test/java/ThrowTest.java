/*
 * Launches the ball from level 1 and checks, through its transform matrix, that one shot is
 * counted and that the ball flies forward, rises and keeps straight.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.m3g.Transform;

import org.junit.Test;

public class ThrowTest
{
    @Test
    public void fireLaunchesTheBallAlongItsArcAndCountsTheShot() throws Exception
    {
        Game g = Game.toLevel1();
        float[] start = ball(g);
        g.press(g.FIRE);
        assertEquals("one shot", 1, g.getInt("shotCount"));
        // The matrix is row-major, so indexes 3, 7 and 11 hold the x, y and z translation, and
        // flight shows as z falling by more than 1.
        Game.await("the ball to fly", 2000, () -> ball(g)[11] < start[11] - 1);
        float[] early = ball(g);
        assertEquals("the ballista shows the flying pose", 1, g.getInt("powerLevel"));
        Game.await("the ball to fly on", 2000, () -> ball(g)[11] < early[11] - 1);
        float[] later = ball(g);
        assertTrue("it rises at first", early[7] > start[7] && later[7] > early[7]);
        assertEquals("straight ahead", start[3], later[3], 0.001);
    }

    static float[] ball(Game g)
    {
        float[] m = new float[16];
        ((Transform) g.get("ballTransform")).get(m);
        return m;
    }
}
