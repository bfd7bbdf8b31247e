/*
 * Extends Camera with its own Transform that stores position and orientation as a row-major 4x4
 * matrix whose translation sits in elements 3, 7 and 11. setPosition writes y and z into that
 * translation. lookAt then reads it back as the eye point and builds a rotation from cross
 * products, so the position must be set before lookAt is called. The matrix buffer is shared by
 * setPosition, getMatrix and lookAt.
 */
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Transform;

public final class LookAtCamera extends Camera
{
    private Transform transform;
    private float matrix[];

    public LookAtCamera()
    {
        matrix = new float[16];
        // Vertical field of view of 35 degrees, a width-to-height aspect of 0.75, and near and far
        // clipping planes at 0.1 and 300.
        setPerspective(35F, 0.75F, 0.1F, 300F);
        transform = new Transform();
    }

    public final Transform getTransform()
    {
        return transform;
    }

    // The x argument is ignored; x is always reset to 0.
    public final void setPosition(float x, float y, float z)
    {
        transform.get(matrix);
        matrix[3] = 0;
        matrix[7] = y;
        matrix[11] = z;
        transform.set(matrix);
    }

    public final float[] getMatrix()
    {
        // Returns the shared buffer itself, so a later setPosition, getMatrix or lookAt call
        // overwrites what the caller holds.
        transform.get(matrix);
        return matrix;
    }

    // Orients the camera toward the fixed point (0, 3, -70); the arguments are ignored.
    public final void lookAt(float x, float y, float z)
    {
        float target[] = new float[3];
        target[0] = 0;
        target[1] = 3F;
        target[2] = -70F;
        float eye[] = new float[3];
        transform.get(matrix);
        eye[0] = matrix[3];
        eye[1] = matrix[7];
        eye[2] = matrix[11];
        float up[] = new float[3];
        up[0] = 0;
        up[1] = 1.0F;
        up[2] = 0;
        float rotation[] = new float[16];
        transform.get(rotation);
        float right[] = new float[3];
        right[0] = 1.0F;
        right[1] = 0;
        right[2] = 0;
        float correctedUp[] = new float[3];
        correctedUp[0] = 0;
        correctedUp[1] = 1.0F;
        correctedUp[2] = 0;
        float forward[] = new float[3];
        forward[0] = 0;
        forward[1] = 0;
        forward[2] = 0;
        // forward is target minus eye; an eye at (0, 3, 0) gives (0, 0, -70), which normalize
        // turns into (0, 0, -1).
        forward[0] = target[0] - eye[0];
        forward[1] = target[1] - eye[1];
        forward[2] = target[2] - eye[2];
        normalize(forward);
        // right is forward crossed with up; for forward (0, 0, -1) and up (0, 1, 0) this gives (1,
        // 0, 0).
        crossProduct(forward, up, right);
        normalize(right);
        if (right.equals(forward))
        {
            right[0] += 0.3F;
        }
        // The recomputed up is perpendicular to both right and forward; in the example, (1, 0, 0)
        // crossed with (0, 0, -1) is (0, 1, 0).
        crossProduct(right, forward, correctedUp);
        // Columns of the upper 3x3 take right, up and the negated forward, because an M3G camera
        // looks down its local -Z axis; the translation copied by the earlier get stays in place.
        rotation[0] = right[0];
        rotation[1] = correctedUp[0];
        rotation[2] = -forward[0];
        rotation[4] = right[1];
        rotation[5] = correctedUp[1];
        rotation[6] = -forward[1];
        rotation[8] = right[2];
        rotation[9] = correctedUp[2];
        rotation[10] = -forward[2];
        transform.set(rotation);
    }

    /**
     * Scales v to unit length in place and returns its original length; a zero vector is left
     * unchanged and 0 is returned.
     */
    private static float normalize(float v[])
    {
        float length;
        if ((length = (float)Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])) > 0.0F)
        {
            float inverse = 1.0F / length;
            v[0] *= inverse;
            v[1] *= inverse;
            v[2] *= inverse;
        }
        return length;
    }

    private static void crossProduct(float a[], float b[], float result[])
    {
        if (result != a && result != b)
        {
            // Computes result = a x b one component at a time when result is a separate array.
            result[0] = a[1] * b[2] - a[2] * b[1];
            result[1] = a[2] * b[0] - a[0] * b[2];
            result[2] = a[0] * b[1] - a[1] * b[0];
        }
        else
        {
            float x = a[1] * b[2] - a[2] * b[1];
            result[0] = a[2] * b[0] - a[0] * b[2];
            result[1] = x;
            result[2] = a[0] * b[1] - a[1] * b[0];
        }
    }
}
