// Stand-in for JSR 184 (javax.microedition.m3g): the renderer is not rebuilt; it draws nothing.
package javax.microedition.m3g;

import java.util.Vector;

public class Graphics3D
{
    private static Graphics3D instance;
    // The lights bound for rendering: kept until resetLights, as in JSR 184.
    private final Vector lights = new Vector();

    public static synchronized Graphics3D getInstance()
    {
        if (instance == null)
        {
            instance = new Graphics3D();
        }
        return instance;
    }

    public void bindTarget(Object target) {}

    public void releaseTarget() {}

    public void clear(Background background) {}

    public int addLight(Light light, Transform transform)
    {
        lights.addElement(light);
        return lights.size() - 1;
    }

    public void resetLights()
    {
        lights.removeAllElements();
    }

    public void setCamera(Camera camera, Transform transform) {}

    public void render(Mesh mesh, Transform transform) {}
}
