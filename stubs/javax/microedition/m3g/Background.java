// Stand-in for JSR 184 (javax.microedition.m3g): a background keeps its colour; nothing is drawn.
package javax.microedition.m3g;

public class Background extends Object3D
{
    private int color;

    public void setColor(int color)
    {
        this.color = color;
    }
}
