// Stand-in for Firebase Authentication: what a user reload reports to its FirebaseAuth - the
// fresh user becomes the signed-in one, or, when its account is gone, the user is signed out.
package he;

import com.google.firebase.auth.FirebaseAuth;

import je.j0_2;

public class u0_2 {
    public final FirebaseAuth auth;

    public u0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(j0_2 user) {
        if (auth.f != null && auth.f.getUid().equals(user.getUid())) {
            auth.f = user;
        }
    }

    public void b(Exception error) {
        auth.signOut();
    }
}
