// Stand-in for JSR 184 (javax.microedition.m3g): reads the named resource; a .png gives an
// Image2D of its size, a .m3g a World (see World.find). A missing resource throws IOException.
package javax.microedition.m3g;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class Loader
{
    public static Object3D[] load(String name) throws IOException
    {
        InputStream in = Loader.class.getResourceAsStream(name);
        if (in == null)
        {
            throw new IOException("resource not found: " + name);
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try
        {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
            {
                data.write(buffer, 0, n);
            }
        }
        finally
        {
            in.close();
        }
        if (name.endsWith(".png"))
        {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data.toByteArray()));
            if (image == null)
            {
                throw new IOException("not an image: " + name);
            }
            // The Image2D carries only the size and no pixels, unlike JSR 184, where it holds the
            // decoded image.
            return new Object3D[] {new Image2D(image.getWidth(), image.getHeight())};
        }
        if (name.endsWith(".m3g"))
        {
            // The World is empty whatever the file holds, unlike JSR 184, which returns the file's
            // root objects.
            return new Object3D[] {new World()};
        }
        throw new IOException("unsupported file: " + name);
    }
}
