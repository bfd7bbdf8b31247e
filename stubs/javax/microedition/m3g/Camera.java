// Stand-in for JSR 184 (javax.microedition.m3g): a camera keeps its projection; nothing is drawn.
package javax.microedition.m3g;

public class Camera extends Object3D
{
    private float fovy, aspectRatio, near, far;

    public void setPerspective(float fovy, float aspectRatio, float near, float far)
    {
        this.fovy = fovy;
        this.aspectRatio = aspectRatio;
        this.near = near;
        this.far = far;
    }
}
