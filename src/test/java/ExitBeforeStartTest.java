import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.Headless;

public class ExitBeforeStartTest
{
    @Test
    public void aMIDletDestroyedBeforeItsCanvasExistsStillEnds() throws Exception
    {
        // The host with no MIDlet started; the game is then destroyed in the paused state it is
        // created in, before startApp has built the canvas.
        Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "240", "320"});
        BuildF midlet = new BuildF();
        midlet.destroyApp(true);
        assertTrue("the MIDlet is destroyed", Game.destroyed(midlet));
    }
}
