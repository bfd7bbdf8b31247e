import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Transform;

public final class LookAtCamera extends Camera
{
    private Transform transform;
    private float matrix[];

    public LookAtCamera()
    {
        matrix = new float[16];
        // 35 degree vertical field of view and a width/height aspect of 0.75, as for a 240x320
        // screen. The near plane is 0.1 and the far plane 300.
        setPerspective(35F, 0.75F, 0.1F, 300F);
        transform = new Transform();
    }

    /**
     * This returns the live object, so changes made by callers move the camera.
     */
    public final Transform getTransform()
    {
        return transform;
    }

    // The x argument is ignored; x is always reset to 0.
    public final void setPosition(float f, float f1, float f2)
    {
        transform.get(matrix);
        matrix[3] = 0;
        matrix[7] = f1;
        matrix[11] = f2;
        transform.set(matrix);
    }

    /**
     * The same internal array is returned each time and is overwritten by later calls.
     */
    public final float[] getMatrix()
    {
        transform.get(matrix);
        return matrix;
    }

    // Orients the camera toward the fixed point (0, 3, -70); the arguments are ignored.
    public final void lookAt(float f, float f1, float f2)
    {
        float af[] = new float[3];
        af[0] = 0;
        af[1] = 3F;
        af[2] = -70F;
        float af1[] = new float[3];
        transform.get(matrix);
        af1[0] = matrix[3];
        af1[1] = matrix[7];
        af1[2] = matrix[11];
        float af2[] = af1;
        float af4[] = new float[3];
        af4[0] = 0;
        af4[1] = 1.0F;
        af4[2] = 0;
        float af5[] = af4;
        float af6[] = new float[16];
        // The copied matrix keeps the current translation and bottom row; only the rotation part
        // is replaced below.
        transform.get(af6);
        float af7[];
        (af7 = new float[3])[0] = 1.0F;
        af7[1] = 0;
        af7[2] = 0;
        float af8[];
        (af8 = new float[3])[0] = 0;
        af8[1] = 1.0F;
        af8[2] = 0;
        float af3[];
        (af3 = new float[3])[0] = 0;
        af3[1] = 0;
        af3[2] = 0;
        // The forward vector runs from the eye to the target. Right is forward × up, and the
        // corrected up is right × forward. With the eye at (0, 3, 0), forward is (0, 0, -1) and
        // right is (1, 0, 0), giving the identity rotation.
        af3[0] = af[0] - af2[0];
        af3[1] = af[1] - af2[1];
        af3[2] = af[2] - af2[2];
        normalize(af3);
        crossProduct(af3, af5, af7);
        normalize(af7);
        if (af7.equals(af3))
        {
            af7[0] += 0.3F;
        }
        crossProduct(af7, af3, af8);
        // The columns become right, up and minus forward, since the camera looks down its own -z
        // axis.
        af6[0] = af7[0];
        af6[1] = af8[0];
        af6[2] = -af3[0];
        af6[4] = af7[1];
        af6[5] = af8[1];
        af6[6] = -af3[1];
        af6[8] = af7[2];
        af6[9] = af8[2];
        af6[10] = -af3[2];
        transform.set(af6);
    }

    /**
     * A zero-length vector is left unchanged. The length before scaling is returned.
     */
    private static float normalize(float af[])
    {
        float f;
        if ((f = (float)Math.sqrt(af[0] * af[0] + af[1] * af[1] + af[2] * af[2])) > 0.0F)
        {
            float f1 = 1.0F / f;
            af[0] *= f1;
            af[1] *= f1;
            af[2] *= f1;
        }
        return f;
    }

    private static void crossProduct(float af[], float af1[], float af2[])
    {
        if (af2 != af && af2 != af1)
        {
            // This writes a × b into the third array when it is distinct from both inputs.
            af2[0] = af[1] * af1[2] - af[2] * af1[1];
            af2[1] = af[2] * af1[0] - af[0] * af1[2];
            af2[2] = af[0] * af1[1] - af[1] * af1[0];
            return;
        }
        else
        {
            float f3 = af[1] * af1[2] - af[2] * af1[1];
            af2[0] = af[2] * af1[0] - af[0] * af1[2];
            af2[1] = f3;
            af2[2] = af[0] * af1[1] - af[1] * af1[0];
            return;
        }
    }
}
