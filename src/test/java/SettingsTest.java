/*
 * Opens settings from the main menu and checks that RIGHT and LEFT keep the sound meter between
 * frames 0 and 10. RIGHT_SOFT must then return to the menu on the settings row.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingsTest
{
    @Test
    public void leftAndRightMoveTheMeterWithinItsTenStepsAndBackReturns() throws Exception
    {
        Game g = Game.toMenu();
        g.press(g.DOWN);
        g.press(g.FIRE);
        assertEquals("settings", 2, g.getInt("menuSelection"));
        // The meter is at 10 after the prompt's sound-on choice, so this RIGHT must leave it
        // there.
        g.press(g.RIGHT);
        assertEquals("no step above 10", 10, g.sprite("soundMeterSprite").getFrame());
        // Eleven LEFTs from 10, one more than it takes to reach 0.
        for (int i = 0; i < 11; i++)
        {
            g.press(g.LEFT);
        }
        assertEquals("no step below 0", 0, g.sprite("soundMeterSprite").getFrame());
        g.press(g.RIGHT);
        assertEquals(1, g.sprite("soundMeterSprite").getFrame());
        g.press(Game.RIGHT_SOFT);
        assertEquals("main menu", 0, g.getInt("menuSelection"));
        assertEquals("on the settings row", 97, g.barY());
    }
}
