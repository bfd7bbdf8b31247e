// Stand-in for an ad service: it shows no ad. At the start it hands over to the MIDlet, at the end
// it ends the MIDlet.
import java.util.Hashtable;

public class VservManager
{
    private final BuildF app;

    public VservManager(BuildF app, Hashtable config)
    {
        this.app = app;
    }

    public void showAtStart()
    {
        app.constructorMainApp();
        app.startMainApp();
    }

    public void showAtEnd()
    {
        app.notifyDestroyed();
    }
}
