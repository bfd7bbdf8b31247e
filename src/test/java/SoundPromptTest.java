/*
 * Checks that the prompt's bar moves between 120 and 151, and that FIRE on the first row sets the
 * meter to its top frame 10 and opens the main menu on the levels row.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SoundPromptTest
{
    @Test
    public void fireOnTheFirstRowTurnsTheMeterFullOnAndOpensTheMenu() throws Exception
    {
        Game g = Game.toSoundPrompt();
        g.press(g.DOWN);
        assertEquals(151, g.barY());
        g.press(g.UP);
        assertEquals(120, g.barY());
        g.press(g.FIRE);
        assertEquals("meter at its top frame", 10, g.sprite("soundMeterSprite").getFrame());
        assertEquals("main menu", 2, g.state());
        assertEquals("on its levels row", 66, g.barY());
    }
}
