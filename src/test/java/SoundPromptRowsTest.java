/*
 * Checks that the sound prompt's bar moves only between its two rows at 120 and 151. With the bar
 * on the second row, LEFT_SOFT must set the meter to 0 and open the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SoundPromptRowsTest
{
    @Test
    public void thePromptHasTwoRowsAndTheSecondTurnsTheMeterOff() throws Exception
    {
        Game g = Game.toSoundPrompt();
        g.press(g.UP);
        assertEquals("no row above the first", 120, g.barY());
        g.press(g.DOWN);
        g.press(g.DOWN);
        assertEquals("no row below the second", 151, g.barY());
        g.press(Game.LEFT_SOFT);
        assertEquals("meter at frame 0", 0, g.sprite("soundMeterSprite").getFrame());
        assertEquals(2, g.state());
    }
}
