// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): email and password
// accounts and Google accounts held in memory for the app (qc.ug_2), the signed-in user, and
// the auth-state listeners. The tree reads its parts under short names: a_4 the app, d the
// listeners, e the accounts client, f the current user, i the tenant, m the dispatcher,
// j(user, force) the token, a the listener interface.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import he.p0_2;
import he.q_2;
import je.j0_2;
import qc.ug_2;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new WeakHashMap<>();

    public final de.d_2 a_4;
    public final List<AuthStateListener> d = new CopyOnWriteArrayList<>();
    public final ug_2 e = new ug_2();
    public j0_2 f;
    public String i;
    public final je.v_2 m = new je.v_2();

    private FirebaseAuth(de.d_2 app) {
        this.a_4 = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth((de.d_2) app);
            INSTANCES.put(app, auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return signedIn(() -> e.create(email, password));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signedIn(() -> e.signIn(email, password));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signedIn(() -> e.signIn(credential));
    }

    private Task<AuthResult> signedIn(Callable<ug_2.Account> request) {
        try {
            f = new j0_2(a_4, request.call());
        } catch (Exception refused) {
            return Tasks.forException(refused);
        }
        notifyListeners();
        return Tasks.forResult(new AuthResult(f));
    }

    public void signOut() {
        f = null;
        notifyListeners();
    }

    /** The user's token, after a check that the user is still signed in here. */
    public Task<q_2> j(he.p_2 user, boolean forceRefresh) {
        if (user == null || f == null || !f.getUid().equals(user.getUid())) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_TOKEN_EXPIRED", "This user is not signed in any more. Sign in again."));
        }
        return Tasks.forResult(new q_2(e.tokenFor(user.getUid())));
    }

    /** Each listener hears of a sign-in or sign-out on the main thread. */
    public void notifyListeners() {
        for (AuthStateListener listener : d) {
            m.d.post(new p0_2(this, listener));
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface a extends AuthStateListener {
        void a(FirebaseAuth auth);

        @Override
        default void onAuthStateChanged(FirebaseAuth auth) {
            a(auth);
        }
    }
}
