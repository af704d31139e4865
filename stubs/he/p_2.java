// Stand-in name: Firebase Authentication's FirebaseUser as the tree calls it (S() = getUid,
// K() = getEmail, X() = the user's app). Maps names only.
package he;

import com.google.firebase.auth.FirebaseUser;

public abstract class p_2 extends FirebaseUser {
    public String S() {
        return getUid();
    }

    public String K() {
        return getEmail();
    }

    public abstract de.d_2 X();
}
