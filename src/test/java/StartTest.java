/*
 * Starts the game and checks that it opens on state 0, then reaches state 10 and then state 1,
 * where the prompt bar sits at 120.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest
{
    @Test
    public void theGamePassesLogoAndLoadingAndReachesTheSoundPrompt() throws Exception
    {
        Game game = Game.start("memory");
        assertEquals("the logo shows first", 0, game.state());
        game.awaitState(10, 15000);
        game.awaitState(1, 15000);
        assertEquals("the prompt offers sound on first", 120, game.barY());
    }
}
