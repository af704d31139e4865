// Stand-in for Firebase Storage's StorageReference (called as tf.c_2): a gs:// location in the
// bucket of a storage (tf.a).
package tf;

import android.net.Uri;

public class c_2 {
    public final Uri a_4;
    public final a b;

    public c_2(Uri uri, a storage) {
        this.a_4 = uri;
        this.b = storage;
    }
}
