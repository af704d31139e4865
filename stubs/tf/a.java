// Stand-in for Firebase Storage's FirebaseStorage (called as tf.a): the storage of one FirebaseApp
// (de.d_2) in one bucket, named by the app's options. It hands out references only: nothing is
// uploaded or downloaded.
package tf;

import android.net.Uri;

public class a {
    public final de.d_2 a_4;
    /** The bucket's name, the authority of its gs:// address; empty when none is given. */
    public final String b;

    private a(de.d_2 app, String bucket) {
        this.a_4 = app;
        this.b = bucket;
    }

    /** The storage of the app in the bucket that the gs:// address names (null: no bucket). */
    public static a a(de.d_2 app, Uri url) {
        if (url != null && !"gs".equalsIgnoreCase(url.getScheme())) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        return new a(app, url == null || url.getAuthority() == null ? "" : url.getAuthority());
    }
}
