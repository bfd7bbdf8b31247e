// Stand-in for JSR 184 (javax.microedition.m3g): a mesh holds its appearances; it has no geometry.
package javax.microedition.m3g;

public class Mesh extends Object3D
{
    private final Appearance[] appearances;

    Mesh(Appearance[] appearances)
    {
        this.appearances = appearances;
    }

    public Appearance getAppearance(int index)
    {
        return appearances[index];
    }
}
