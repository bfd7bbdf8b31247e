import javax.microedition.m3g.Transform;

public final class TranslationTransform extends Transform
{
    public TranslationTransform()
    {
        setIdentity();
    }

    public final void setTranslation(float f, float f1, float f2)
    {
        float af[] = new float[16];
        get(af);
        // Entries 3, 7 and 11 are the translation column of the row-major 4x4 matrix; all other
        // entries are kept.
        af[3] = f;
        af[7] = f1;
        af[11] = f2;
        set(af);
    }
}
