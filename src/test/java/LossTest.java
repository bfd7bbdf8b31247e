/*
 * Misses five times on level 1, one past the four allowed, then clears the grid twice. The second
 * clear must bring the loss screen (state 4), keep level 2 locked and show 07 shots and 22 balls,
 * before LEFT_SOFT returns to the main menu.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class LossTest
{
    @Test
    public void moreMissesThanAllowedLoseAtTheSecondClearAndKeepTheLock() throws Exception
    {
        Game g = Game.toLevel1();
        // Level 1 allows 22 - 2 x 9 = 4 misses, so the fifth leaves missesLeft at -1.
        for (int miss = 0; miss < 5; miss++)
        {
            g.throwBall();
        }
        assertEquals("one miss past the allowance", -1, g.getInt("missesLeft"));
        // The tests break eight panes by hand and throw at the ninth, to reach each clear quickly.
        g.clearGrid();
        assertEquals("the first clear decides nothing", 3, g.state());
        g.clearGrid();
        g.awaitState(4, 5000);
        assertEquals("level 2 stays locked", 1, g.getInt("barrierOneRaised"));
        Sprite[] shots = (Sprite[]) g.get("shotDigits"), balls = (Sprite[]) g.get("ballDigits");
        // Seven shots in all: five misses plus one throw for each of two clears; the ones digit is
        // awaited before the other digits are read.
        Game.await("the loss screen's digits", 2000, () -> shots[1].getFrame() == 7);
        assertEquals("07 shots", 0, shots[0].getFrame());
        assertEquals("22 balls", 2, balls[0].getFrame());
        assertEquals("22 balls", 2, balls[1].getFrame());

        g.press(Game.LEFT_SOFT);
        g.awaitState(2, 2000);
        assertEquals("back on the main menu's first row", 66, g.barY());
    }
}
