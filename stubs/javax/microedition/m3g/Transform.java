// Stand-in for JSR 184 (javax.microedition.m3g): the real 4x4 matrix math, row-major, each post*
// call multiplying on the right, as the spec says.
package javax.microedition.m3g;

public class Transform
{
    private final float[] m = new float[16];

    public Transform()
    {
        setIdentity();
    }

    public void setIdentity()
    {
        for (int i = 0; i < 16; i++)
        {
            m[i] = (i % 5 == 0) ? 1.0F : 0.0F;
        }
    }

    /**
     * An array shorter than 16 makes arraycopy throw IndexOutOfBoundsException here and in set,
     * where JSR 184 throws IllegalArgumentException.
     */
    public void get(float[] matrix)
    {
        System.arraycopy(m, 0, matrix, 0, 16);
    }

    public void set(float[] matrix)
    {
        System.arraycopy(matrix, 0, m, 0, 16);
    }

    // Angle in degrees about the axis (ax, ay, az), which need not be unit length.
    public void postRotate(float angle, float ax, float ay, float az)
    {
        if (angle == 0.0F)
        {
            return;
        }
        double len = Math.sqrt(ax * ax + ay * ay + az * az);
        if (len == 0.0)
        {
            throw new IllegalArgumentException("rotation axis is zero");
        }
        double x = ax / len, y = ay / len, z = az / len;
        double rad = Math.toRadians(angle), c = Math.cos(rad), s = Math.sin(rad), t = 1.0 - c;
        postMultiply(new float[] {
            (float) (t * x * x + c), (float) (t * x * y - s * z), (float) (t * x * z + s * y), 0,
            (float) (t * x * y + s * z), (float) (t * y * y + c), (float) (t * y * z - s * x), 0,
            (float) (t * x * z - s * y), (float) (t * y * z + s * x), (float) (t * z * z + c), 0,
            0, 0, 0, 1 });
    }

    public void postScale(float sx, float sy, float sz)
    {
        postMultiply(new float[] {sx, 0, 0, 0, 0, sy, 0, 0, 0, 0, sz, 0, 0, 0, 0, 1});
    }

    public void postTranslate(float tx, float ty, float tz)
    {
        postMultiply(new float[] {1, 0, 0, tx, 0, 1, 0, ty, 0, 0, 1, tz, 0, 0, 0, 1});
    }

    private void postMultiply(float[] r)
    {
        float[] p = new float[16];
        for (int row = 0; row < 4; row++)
        {
            for (int col = 0; col < 4; col++)
            {
                float sum = 0;
                for (int k = 0; k < 4; k++)
                {
                    sum += m[row * 4 + k] * r[k * 4 + col];
                }
                p[row * 4 + col] = sum;
            }
        }
        set(p);
    }
}
