/*
 * Opens level select on a fresh store and checks that all nine lock sprites show. It then steps
 * the frame over the cells, checking its position after each key. The frame stops at the ends of a
 * row, and each change of row lands on that row's first cell rather than keeping the column.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelSelectTest
{
    /**
     * Field names of the nine lock sprites in the order they are checked; SavedUnlocksTest reads
     * them too.
     */
    static final String[] BARRIERS = {"barrierOne", "barrierTwo", "barrierThree", "barrierFour", "barrierFive",
        "barrierSix", "barrierSeven", "barrierEight", "barrierNine"};

    @Test
    public void levelSelectShowsTheStoredLocksAndTheFrameMovesOverTheTenCells() throws Exception
    {
        Game g = Game.toMenu();
        g.press(g.FIRE);
        assertEquals("level select", 1, g.getInt("menuSelection"));
        for (String barrier : BARRIERS)
        {
            assertTrue("a fresh store locks levels 2 to 10: " + barrier, g.sprite(barrier).isVisible());
        }
        // Example: from 88,71, the third cell of row 1, DOWN lands on 124,154, the first cell of
        // row 2. Cells step by 32, and row 3 runs from 44 to 140, where DOWN changes nothing.
        int[][] moves = {
            // key, then the frame's x and y after it: row 1 holds levels 1-3, row 2 4-6, row 3 7-10
            {g.RIGHT, 56, 71}, {g.RIGHT, 88, 71}, {g.RIGHT, 88, 71},
            {g.DOWN, 124, 154}, {g.RIGHT, 156, 154}, {g.RIGHT, 188, 154}, {g.RIGHT, 188, 154}, {g.LEFT, 156, 154},
            {g.DOWN, 44, 235}, {g.RIGHT, 76, 235}, {g.RIGHT, 108, 235}, {g.RIGHT, 140, 235}, {g.RIGHT, 140, 235},
            {g.LEFT, 108, 235}, {g.DOWN, 108, 235},
            {g.UP, 124, 154}, {g.UP, 24, 71}, {g.LEFT, 24, 71}, {g.UP, 24, 71}};
        for (int i = 0; i < moves.length; i++)
        {
            g.press(moves[i][0]);
            assertEquals("frame x after move " + i, moves[i][1], g.sprite("levelFrameSprite").getX());
            assertEquals("frame y after move " + i, moves[i][2], g.sprite("levelFrameSprite").getY());
        }
    }
}
