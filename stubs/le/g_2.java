// Stand-in name: the Firebase Realtime Database's FirebaseDatabase as the tree calls it
// (a() = getInstance, b(path) = getReference). Maps names only.
package le;

public class g_2 extends database.FirebaseDatabase {
    public static g_2 a() {
        return (g_2) getInstance();
    }

    public d_2 b(String path) {
        return (d_2) getReference(path);
    }
}
