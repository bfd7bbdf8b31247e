// Stand-in for JSR 184 (javax.microedition.m3g): a texture holds its image and blending mode.
package javax.microedition.m3g;

public class Texture2D extends Object3D
{
    public static final int FUNC_REPLACE = 228;

    private final Image2D image;
    private int blending;

    public Texture2D(Image2D image)
    {
        if (image == null)
        {
            throw new NullPointerException("image");
        }
        this.image = image;
    }

    public void setBlending(int func)
    {
        blending = func;
    }
}
