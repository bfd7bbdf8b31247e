/*
 * Walks from the main menu into the instructions list, its pages and back, then into about and
 * back. It checks menuSelection after each key and where the menu bar lands.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InstructionsTest
{
    @Test
    public void instructionsOpenBothPagesAndAboutOpensAndEachGoesBack() throws Exception
    {
        Game g = Game.toMenu();
        g.press(g.DOWN);
        g.press(g.DOWN);
        g.press(g.FIRE);
        assertEquals("instructions list", 3, g.getInt("menuSelection"));
        // Both DOWNs leave the selection at 3 and LEFT_SOFT goes from 3 to 5; RIGHT_SOFT steps
        // back each time: 4 to 3, 5 to 3, then 3 to 0.
        int[][] steps = {
            // key, then menuSelection after it
            {g.FIRE, 4}, {Game.RIGHT_SOFT, 3}, {g.DOWN, 3}, {g.DOWN, 3}, {Game.LEFT_SOFT, 5}, {Game.RIGHT_SOFT, 3},
            {Game.RIGHT_SOFT, 0}};
        for (int[] step : steps)
        {
            g.press(step[0]);
            assertEquals(step[1], g.getInt("menuSelection"));
        }
        // Back on the menu the bar is on the instructions row, so one DOWN reaches the about row
        // at 159.
        assertEquals("back on the instructions row", 128, g.barY());
        g.press(g.DOWN);
        g.press(g.FIRE);
        assertEquals("about", 7, g.getInt("menuSelection"));
        g.press(Game.RIGHT_SOFT);
        assertEquals(0, g.getInt("menuSelection"));
        assertEquals(159, g.barY());
    }
}
