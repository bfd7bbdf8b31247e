/*
 * A Transform that starts as the identity and lets callers replace only its translation, leaving
 * rotation and scale untouched.
 */
import javax.microedition.m3g.Transform;

public final class TranslationTransform extends Transform
{
    public TranslationTransform()
    {
        setIdentity();
    }

    public final void setTranslation(float x, float y, float z)
    {
        float matrix[] = new float[16];
        get(matrix);
        matrix[3] = x;
        matrix[7] = y;
        matrix[11] = z;
        set(matrix);
    }
}
