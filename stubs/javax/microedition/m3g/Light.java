// Stand-in for JSR 184 (javax.microedition.m3g): a light keeps its settings; nothing is lit.
package javax.microedition.m3g;

public class Light extends Object3D
{
    public static final int AMBIENT = 128;
    public static final int OMNI = 130;

    private int mode, color;
    private float intensity;

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    public void setIntensity(float intensity)
    {
        this.intensity = intensity;
    }
}
