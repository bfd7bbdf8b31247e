/*
 * Swaps MicroEmulator's host for one whose platformRequest throws ConnectionNotFoundException,
 * then presses the right soft key on the main menu. It checks that the game shows its warning
 * screen (state 405), then destroys the MIDlet and stops its loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;

public class LikeLinkRefusedTest
{
    @Test
    public void whenThePlatformRefusesTheLinkTheWarningShowsAndTheGameEnds() throws Exception
    {
        Game g = Game.toMenu();
        // The wrapper passes every other call to the current host, so record stores, resources and
        // destroy notices still work.
        MIDletBridge.setMicroEmulator(new RefusingHost(MIDletBridge.getMicroEmulator()));
        g.press(Game.RIGHT_SOFT);
        assertEquals("the warning", 405, g.state());
        // The warning is read right after the key press, but the MIDlet's end is awaited for up to
        // 10 seconds.
        Game.await("the MIDlet to end", 10000, () -> Game.destroyed(g.midlet));
        assertTrue("the game loop ends", ((Boolean) g.get("stopRequested")).booleanValue());
    }

    /** A host that refuses every platform request; all else goes to MicroEmulator. */
    static final class RefusingHost implements MicroEmulator
    {
        private final MicroEmulator host;

        RefusingHost(MicroEmulator host)
        {
            this.host = host;
        }

        public boolean platformRequest(String url)
        {
            // This method declares no checked exception, so the generic refuse is used to throw
            // the checked ConnectionNotFoundException typed as a RuntimeException.
            return RefusingHost.<RuntimeException>refuse(url);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Exception> boolean refuse(String url) throws T
        {
            // The cast to T is unchecked and erased, so nothing is cast at run time and the
            // exception leaves as it is.
            throw (T) new ConnectionNotFoundException(url);
        }

        public RecordStoreManager getRecordStoreManager()
        {
            return host.getRecordStoreManager();
        }

        public Launcher getLauncher()
        {
            return host.getLauncher();
        }

        public String getAppProperty(String key)
        {
            return host.getAppProperty(key);
        }

        public InputStream getResourceAsStream(String name)
        {
            return host.getResourceAsStream(name);
        }

        public void notifyDestroyed(MIDletContext context)
        {
            host.notifyDestroyed(context);
        }

        public void destroyMIDletContext(MIDletContext context)
        {
            host.destroyMIDletContext(context);
        }

        public int checkPermission(String permission)
        {
            return host.checkPermission(permission);
        }
    }
}
