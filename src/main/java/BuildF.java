/*
 * Runs the application's MIDlet lifecycle. The first startApp call builds a configuration
 * hashtable and shows a start screen through a manager object. Later startApp calls go to
 * startMainApp, which creates the game canvas only after constructorMainApp has set mainAppState
 * to 1. destroyApp stops any canvas and then shows the end screen.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class BuildF extends MIDlet
{
    private static BallPuzzleCanvas canvas;
    int mainAppState;
    static Hashtable configHashTable;
    static boolean isStartInstanceRunning;

    public void startMainApp()
    {
        // mainAppState stays 0 until constructorMainApp runs, so an earlier call creates nothing;
        // each call made while it is 1 builds a new canvas.
        if (mainAppState == 1)
        {
            canvas = new BallPuzzleCanvas(this);
        }
    }

    public void pauseApp()
    {
        lockApp();
    }

    public void destroyApp(boolean paramBoolean)
    {
        // The canvas exists only once startMainApp has run; the end ad shows either way.
        if (canvas != null)
        {
            canvas.stop();
        }
        configHashTable = new Hashtable();
        configHashTable.put("appId_end", "3304");
        configHashTable.put("showAt", "both");
        configHashTable.put("categoryId", "18");
        configHashTable.put("viewMandatory_end", "true");
        new VservManager(this, configHashTable).showAtEnd();
    }

    final synchronized void lockApp() {}

    public void constructorMainApp()
    {
        mainAppState = 1;
    }

    protected void startApp()
    {
        // The static flag is set on the first call and never cleared in this class, so each later
        // startApp call, such as a resume after pauseApp, skips the start screen.
        if (isStartInstanceRunning)
        {
            startMainApp();
            return;
        }
        isStartInstanceRunning = true;
        configHashTable = new Hashtable();
        configHashTable.put("showAt", "both");
        configHashTable.put("appId_start", "3304");
        configHashTable.put("categoryId", "18");
        configHashTable.put("viewMandatory_start", "false");
        new VservManager(this, configHashTable).showAtStart();
    }
}
