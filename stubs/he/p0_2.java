// Stand-in for Firebase Authentication: tells one auth-state listener the current state.
package he;

import com.google.firebase.auth.FirebaseAuth;

public class p0_2 implements Runnable {
    public final FirebaseAuth auth;
    public final FirebaseAuth.AuthStateListener listener;

    public p0_2(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAuthStateChanged(auth);
    }
}
