import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Transform;

public final class MeshSlotTransform extends Transform
{
    private Mesh meshes[];
    private Transform meshTransform;
    private float matrixBuffer[];

    public MeshSlotTransform(Mesh mesh, int i)
    {
        // Only slot i holds a mesh, and i must be 0 to 24. render must be given the same index,
        // because other slots are null.
        meshes = new Mesh[25];
        matrixBuffer = new float[16];
        // The mesh is a copy, so changes to this node do not affect the source mesh.
        meshes[i] = (Mesh)(Object)mesh.duplicate();
        meshTransform = new Transform();
    }

    // The z argument is ignored; z is always fixed at -69.01.
    public final void setPosition(float f, float f1, float f2)
    {
        meshTransform.get(matrixBuffer);
        matrixBuffer[3] = f;
        matrixBuffer[7] = f1;
        matrixBuffer[11] = -69.01F;
        meshTransform.set(matrixBuffer);
    }

    public final void render(Graphics3D graphics3d, int i)
    {
        // The mesh is drawn with meshTransform, not with this Transform itself.
        graphics3d.render(meshes[i], meshTransform);
    }

    // Only the x factor is used; y and z are always scaled by 1.5.
    public final void scale(float f, float f1, float f2)
    {
        // postScale multiplies onto the current scale, so two calls give 2.25 in y and z.
        // Translation is left unchanged.
        meshTransform.postScale(f, 1.5F, 1.5F);
    }

    public final float getX()
    {
        // Entries 3, 7 and 11 hold the translation, and scaling does not change them.
        float f;
        meshTransform.get(matrixBuffer);
        return f = matrixBuffer[3];
    }

    public final float getY()
    {
        float f;
        meshTransform.get(matrixBuffer);
        return f = matrixBuffer[7];
    }

    public final float getZ()
    {
        float f;
        meshTransform.get(matrixBuffer);
        return f = matrixBuffer[11];
    }
}
