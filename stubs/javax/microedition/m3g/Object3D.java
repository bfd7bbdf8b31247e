// Stand-in for JSR 184 (javax.microedition.m3g), which no registry serves: the members the game calls.
package javax.microedition.m3g;

public abstract class Object3D implements Cloneable
{
    // A shallow copy: components such as appearances are shared with the original.
    public final Object3D duplicate()
    {
        try
        {
            return (Object3D) clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }
}
