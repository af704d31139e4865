// Stand-in name: Firebase's app object as the tree calls it (c() = getInstance, a() = the check
// that the app is not deleted, c = its options). Maps names only.
package de;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public class d_2 extends FirebaseApp {
    public final FirebaseOptions c;

    public d_2(Context applicationContext, FirebaseOptions options) {
        super(applicationContext);
        this.c = options;
    }

    public static d_2 c() {
        return (d_2) getInstance();
    }

    /** Apps are never deleted here, so there is nothing to refuse. */
    public void a() {
    }
}
