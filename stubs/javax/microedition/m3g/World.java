// Stand-in for JSR 184 (javax.microedition.m3g): a loaded scene. find(id) gives the one Mesh with
// that user ID, made on the first request, with one Appearance holding one blank Texture2D.
package javax.microedition.m3g;

import java.util.Hashtable;

public class World extends Object3D
{
    private final Hashtable meshes = new Hashtable();

    public Object3D find(int userID)
    {
        Integer key = new Integer(userID);
        Mesh mesh = (Mesh) meshes.get(key);
        if (mesh == null)
        {
            Appearance appearance = new Appearance();
            appearance.setTexture(0, new Texture2D(new Image2D(1, 1)));
            mesh = new Mesh(new Appearance[] {appearance});
            meshes.put(key, mesh);
        }
        return mesh;
    }
}
