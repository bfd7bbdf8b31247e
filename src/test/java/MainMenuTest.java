/*
 * Checks that, with no paused game, UP stays on the first row, DOWN steps the bar 31 pixels a row
 * from 66 to 190 and stops there, and UP steps back.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainMenuTest
{
    @Test
    public void upAndDownMoveOverTheFiveRowsAndStopAtTheEnds() throws Exception
    {
        Game g = Game.toMenu();
        g.press(g.UP);
        assertEquals("no resume row without a paused game", 66, g.barY());
        int[] rows = {97, 128, 159, 190, 190};
        for (int row : rows)
        {
            g.press(g.DOWN);
            assertEquals(row, g.barY());
        }
        g.press(g.UP);
        assertEquals(159, g.barY());
    }
}
