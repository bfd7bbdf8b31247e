/*
 * Wins level 1 and checks that the right soft key on the result screen destroys the MIDlet.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuitTest
{
    @Test
    public void theRightSoftKeyOnAResultScreenEndsTheMIDlet() throws Exception
    {
        Game g = Game.toLevel1();
        g.winLevel1();
        g.press(Game.RIGHT_SOFT);
        assertTrue("the MIDlet is destroyed", Game.destroyed(g.midlet));
    }
}
