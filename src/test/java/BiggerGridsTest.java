/*
 * Starts levels from the second and third rows of level select, with two locks cleared by hand. It
 * checks that they load the 4x4 and 5x5 grids, boards 4 and 7, and their allowed misses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BiggerGridsTest
{
    @Test
    public void levelFourLoadsTheFourByFourGridAndLevelSevenTheFiveByFive() throws Exception
    {
        Game g = Game.toMenu();
        // Stands in for saved unlocks: the locks that load stage 20 read from the store.
        g.set("barrierThreeRaised", 0);
        g.set("barrierSixRaised", 0);
        // Level select opens on level 1's cell, so one row down reaches the first cell of row 2,
        // level 4.
        g.startLevel(1, 0);
        g.awaitState(3, 5000);
        assertEquals("4x4", 2, g.getInt("levelType"));
        assertEquals(4, g.getInt("boardIndex"));
        for (Object pane : (Object[]) g.get("glassGrid4x4"))
        {
            assertNotNull(pane);
        }
        assertNotNull(g.get("crackMesh4x4"));
        assertEquals("misses allowed: 40 - 2 x 16", 8, g.getInt("missesLeft"));

        // RIGHT_SOFT in play pauses into the main menu, whose bar then sits on the resume row;
        // DOWN moves it to the levels row, so the next FIRE opens level select.
        g.press(Game.RIGHT_SOFT);
        g.awaitState(2, 2000);
        g.press(g.DOWN);
        // Two rows down from level 1's cell is the first cell of the third row, level 7.
        g.startLevel(2, 0);
        g.awaitState(3, 5000);
        assertEquals("5x5", 3, g.getInt("levelType"));
        assertEquals(7, g.getInt("boardIndex"));
        for (Object pane : (Object[]) g.get("glassGrid5x5"))
        {
            assertNotNull(pane);
        }
        assertNotNull(g.get("crackMesh5x5"));
        assertNull("the 4x4 grid is dropped", ((Object[]) g.get("glassGrid4x4"))[0]);
        assertEquals("misses allowed: 69 - 2 x 25", 19, g.getInt("missesLeft"));
    }
}
