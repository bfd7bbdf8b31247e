// Stand-in for JSR 184 (javax.microedition.m3g): the renderer is not rebuilt; it draws nothing.
package javax.microedition.m3g;

public class Graphics3D
{
    private static Graphics3D instance;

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
        return 0;
    }

    public void setCamera(Camera camera, Transform transform) {}

    public void render(Mesh mesh, Transform transform) {}
}
