import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Transform;

public final class MeshSlotTransform extends Transform
{
    private Mesh meshes[];
    private Transform meshTransform;
    private float matrixBuffer[];

    public MeshSlotTransform(Mesh mesh, int slot)
    {
        // Only this slot holds a mesh, and slot must be 0 to 24. render must be given the same
        // slot, because other slots are null.
        meshes = new Mesh[25];
        matrixBuffer = new float[16];
        // The mesh is a copy, so changes to this node do not affect the source mesh.
        meshes[slot] = (Mesh) mesh.duplicate();
        meshTransform = new Transform();
    }

    // The z argument is ignored; z is always fixed at -69.01.
    public final void setPosition(float x, float y, float z)
    {
        meshTransform.get(matrixBuffer);
        matrixBuffer[3] = x;
        matrixBuffer[7] = y;
        matrixBuffer[11] = -69.01F;
        meshTransform.set(matrixBuffer);
    }

    public final void render(Graphics3D graphics3d, int slot)
    {
        // The mesh is drawn with meshTransform, not with this Transform itself.
        graphics3d.render(meshes[slot], meshTransform);
    }

    // Only the x factor is used; y and z are always scaled by 1.5.
    public final void scale(float x, float y, float z)
    {
        // postScale multiplies onto the current scale, so two calls give 2.25 in y and z.
        // Translation is left unchanged.
        meshTransform.postScale(x, 1.5F, 1.5F);
    }

    public final float getX()
    {
        // Entries 3, 7 and 11 hold the translation, and scaling does not change them.
        meshTransform.get(matrixBuffer);
        return matrixBuffer[3];
    }

    public final float getY()
    {
        meshTransform.get(matrixBuffer);
        return matrixBuffer[7];
    }

    public final float getZ()
    {
        meshTransform.get(matrixBuffer);
        return matrixBuffer[11];
    }
}
