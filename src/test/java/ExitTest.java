/*
 * Presses DOWN four times from the main menu's first row to reach the fifth row, the exit row, and
 * checks that FIRE there stops the game loop and destroys the MIDlet.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest
{
    @Test
    public void theExitRowEndsTheLoopAndTheMIDlet() throws Exception
    {
        Game g = Game.toMenu();
        for (int i = 0; i < 4; i++)
        {
            g.press(g.DOWN);
        }
        g.press(g.FIRE);
        assertTrue("the game loop ends", ((Boolean) g.get("stopRequested")).booleanValue());
        assertTrue("the MIDlet is destroyed", Game.destroyed(g.midlet));
    }
}
