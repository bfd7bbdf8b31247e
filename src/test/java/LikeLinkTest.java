/*
 * Checks that the right soft key on the main menu, with the usual host, leaves the game on the
 * main menu's first entry and the MIDlet alive.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LikeLinkTest
{
    @Test
    public void theRightSoftKeyOnTheMenuHandsTheLinkOnAndStaysOnTheMenu() throws Exception
    {
        Game g = Game.toMenu();
        g.press(Game.RIGHT_SOFT);
        Thread.sleep(300);
        assertEquals("main menu", 2, g.state());
        assertEquals(0, g.getInt("menuSelection"));
        assertEquals(false, Game.destroyed(g.midlet));
    }
}
