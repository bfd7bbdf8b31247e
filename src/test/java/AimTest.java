/*
 * Presses each aim key on level 1 and checks that its field moves the key's way and stops once the
 * key is released. The power keys also check that each power step changes the initial velocity by
 * 5.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class AimTest
{
    @Test
    public void eachKeyMovesItsPartOfTheAimAndReleasingStopsIt() throws Exception
    {
        Game g = Game.toLevel1();
        assertMoves(g, g.LEFT, "turnSteps", -1);
        assertMoves(g, g.RIGHT, "turnSteps", +1);
        assertMoves(g, g.UP, "tiltSteps", +1);
        assertMoves(g, g.DOWN, "tiltSteps", -1);
        assertMoves(g, Canvas.KEY_NUM9, "powerLevel", +1);
        float velocity = ((Float) g.get("initialVelocity")).floatValue();
        int power = g.getInt("powerLevel");
        assertMoves(g, Canvas.KEY_NUM3, "powerLevel", -1);
        // Example: if 3 takes power from p to p - 1, the velocity must drop by exactly 5 x 1.
        assertEquals("5 of velocity a power step", velocity - 5 * (power - g.getInt("powerLevel")),
            ((Float) g.get("initialVelocity")).floatValue(), 0.001);
    }

    static void assertMoves(Game g, int key, String field, int sign) throws Exception
    {
        int before = g.getInt(field);
        g.press(key);
        // Multiplying by sign lets one check serve both directions: a drop of 2 with sign -1 gives
        // +2.
        Game.await(field + " to move", 3000, () -> (g.getInt(field) - before) * sign >= 2);
        g.release(key);
        // The first pause lets a step already under way land, and the value read after it must
        // then hold for 400 ms with the key up.
        Thread.sleep(100);
        int stopped = g.getInt(field);
        Thread.sleep(400);
        assertEquals(field + " stays once the key is released", stopped, g.getInt(field));
        assertTrue(field + " moved the right way", (stopped - before) * sign > 0);
    }
}
