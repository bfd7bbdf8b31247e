/*
 * Checks that level 2, locked on a fresh store, does not start from level select. Level 1 must
 * then load as a 3x3 level with board 1, nine glass panes, crack mesh and transform, the board
 * texture on the board mesh, 22 balls and 4 allowed misses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Mesh;

import org.junit.Test;

public class StartLevelTest
{
    @Test
    public void aLockedLevelDoesNotStartAndLevelOneLoadsItsBoardAndGlass() throws Exception
    {
        Game g = Game.toMenu();
        // The board mesh is read before the level starts; after loading, its first appearance must
        // hold the same texture object as boardTexture.
        Mesh board = (Mesh) g.get("boardMesh");
        g.startLevel(0, 1);
        // Choosing a locked level changes nothing, so there is no state to await and a fixed pause
        // is used.
        Thread.sleep(300);
        assertEquals("level 2 is locked: still in level select", 1, g.getInt("menuSelection"));
        assertEquals(2, g.state());

        g.press(g.LEFT);
        g.press(g.FIRE);
        g.awaitState(3, 5000);
        assertEquals("3x3", 1, g.getInt("levelType"));
        assertEquals(1, g.getInt("boardIndex"));
        for (Object pane : (Object[]) g.get("glassGrid3x3"))
        {
            assertNotNull(pane);
        }
        assertNotNull("crack mesh", g.get("crackMesh3x3"));
        assertNotNull("crack transform", g.get("crackTransform3x3"));
        assertSame("the level's board texture", g.get("boardTexture"), board.getAppearance(0).getTexture(0));
        assertEquals("balls for level 1", 22, g.getInt("ballsForLevel"));
        assertEquals("misses allowed: 22 - 2 x 9", 4, g.getInt("missesLeft"));

        // After half a second of play, Graphics3D's private lights list must hold no more than two
        // entries, so lights do not pile up from frame to frame.
        Thread.sleep(500);
        Field lights = Graphics3D.class.getDeclaredField("lights");
        lights.setAccessible(true);
        assertTrue("each frame binds its two lights alone", ((Vector) lights.get(Graphics3D.getInstance())).size() <= 2);
    }
}
