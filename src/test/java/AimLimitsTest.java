/*
 * Holds each aim key on level 1 well past the end of its range and checks that turn, tilt and
 * power stop at their bounds. It also checks that the velocity follows the power: 35 at power 8
 * and 5 at power 2.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class AimLimitsTest
{
    @Test
    public void turnTiltAndPowerStopAtTheirLimits() throws Exception
    {
        Game g = Game.toLevel1();
        holdPast(g, g.LEFT, "turnSteps", -15);
        holdPast(g, g.RIGHT, "turnSteps", 15);
        holdPast(g, g.UP, "tiltSteps", 8);
        holdPast(g, g.DOWN, "tiltSteps", -13);
        holdPast(g, Canvas.KEY_NUM9, "powerLevel", 8);
        // With 5 of velocity a power step, dropping from power 8 to 2 gives 35 - 5 x 6 = 5, which
        // is checked below.
        assertEquals(35f, ((Float) g.get("initialVelocity")).floatValue(), 0.001);
        holdPast(g, Canvas.KEY_NUM3, "powerLevel", 2);
        assertEquals(5f, ((Float) g.get("initialVelocity")).floatValue(), 0.001);
    }

    /** Holds the key until the limit is reached and a while longer: the value stays at the limit. */
    static void holdPast(Game g, int key, String field, int limit) throws Exception
    {
        g.press(key);
        // Waits up to 8 seconds for the limit; the 600 ms after it give the held key time to push
        // past the bound if nothing stopped it.
        Game.await(field + " to reach " + limit, 8000, () -> g.getInt(field) == limit);
        Thread.sleep(600);
        g.release(key);
        assertEquals(field, limit, g.getInt(field));
    }
}
