/*
 * Resizes the display to 800x352 on the main menu and checks that the not-supported state holds
 * while the display stays wide. Back at 240x320 the menu must return on the same row and stay.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreenSizeTest
{
    @Test
    public void aWideDisplayShowsNotSupportedAndHoldsUntilTheNarrowOneReturns() throws Exception
    {
        Game g = Game.toMenu();
        g.press(g.DOWN);
        g.canvas.sizeChanged(800, 352);
        assertEquals("not supported", 6, g.state());
        // The pause checks that the game loop does not leave state 6 by itself.
        Thread.sleep(300);
        assertEquals("the loop holds", 6, g.state());
        g.canvas.sizeChanged(240, 320);
        assertEquals("the menu comes back", 2, g.state());
        assertEquals("on the same row", 97, g.barY());
        Thread.sleep(300);
        assertEquals(2, g.state());
    }
}
