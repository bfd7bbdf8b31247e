// Stand-in for JSR 184 (javax.microedition.m3g): an image's size, as Loader read it.
package javax.microedition.m3g;

public class Image2D extends Object3D
{
    private final int width, height;

    Image2D(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
