/*
 * Clears level 1's grid twice with no miss. The first clear starts a second pass over a whole
 * grid, and the second wins (state 5), clears level 2's lock and writes the nine locks to the
 * shipunlock record store.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ClearTest
{
    @Test
    public void theFirstClearReplaysTheGridAndTheSecondWinsAndUnlocksLevelTwo() throws Exception
    {
        Game g = Game.toLevel1();
        // The tests break eight panes by hand and throw at the ninth, to reach each clear quickly.
        g.clearGrid();
        assertEquals("second pass", 2, g.getInt("gridPass"));
        assertEquals("same grid again", 3, g.state());
        for (int i = 0; i < 9; i++)
        {
            assertFalse("pane " + i + " whole again", g.flags("paneBroken")[i]);
        }
        assertTrue("the camera sweeps in again", ((Boolean) g.get("cameraIntro")).booleanValue());

        g.clearGrid();
        g.awaitState(5, 5000);
        assertEquals("level 2's lock is cleared", 0, g.getInt("barrierOneRaised"));
        assertEquals("level 3 stays locked", 1, g.getInt("barrierTwoRaised"));

        // Opened without creating it, so the store must already exist after the win; each record
        // holds one UTF string, and only record 1 reads "0" because only level 2 was unlocked.
        RecordStore store = RecordStore.openRecordStore("shipunlock", false);
        assertEquals("the store keeps nine locks", 9, store.getNumRecords());
        for (int id = 1; id <= 9; id++)
        {
            String lock = new java.io.DataInputStream(new java.io.ByteArrayInputStream(store.getRecord(id))).readUTF();
            assertEquals("record " + id, id == 1 ? "0" : "1", lock);
        }
    }
}
