/*
 * Resizes the display to 800x352 during play, which shows state 6, and back to 240x320. That
 * brings the pause menu with its resume row instead of play, and FIRE on that row resumes.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreenSizeInPlayTest
{
    @Test
    public void aWideDisplayDuringPlayPausesAndTheNarrowOneBringsThePauseMenu() throws Exception
    {
        Game g = Game.toLevel1();
        g.canvas.sizeChanged(800, 352);
        assertEquals(6, g.state());
        g.canvas.sizeChanged(240, 320);
        assertEquals("the pause menu, not play", 2, g.state());
        assertEquals("with its resume row", 35, g.barY());
        g.press(g.FIRE);
        assertEquals("resume", 3, g.state());
    }
}
