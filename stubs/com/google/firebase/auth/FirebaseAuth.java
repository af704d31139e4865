// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): email and password
// accounts and Google accounts held in memory for the app (internal/AccountStore), the signed-in
// user, and the auth-state listeners, told on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.AccountStore;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new WeakHashMap<>();

    private final FirebaseApp app;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    final AccountStore accounts = new AccountStore();
    private FirebaseUser currentUser;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app, auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return signedIn(() -> accounts.create(email, password));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signedIn(() -> accounts.signIn(email, password));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signedIn(() -> accounts.signIn(credential));
    }

    private Task<AuthResult> signedIn(Callable<AccountStore.Account> request) {
        // Runs at once and returns an already finished task, whereas the real calls go to the
        // server and complete later.
        try {
            currentUser = new FirebaseUser(app, request.call());
        } catch (Exception refused) {
            return Tasks.forException(refused);
        }
        notifyListeners();
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    /** The stand-in sends no mail: a known address succeeds and an unknown one is refused. */
    public Task<Void> sendPasswordResetEmail(String email) {
        Preconditions.checkNotEmpty(email);
        if (accounts.find(email) == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no account with this email address."));
        }
        return Tasks.forResult(null);
    }

    /** The listener is told the current state at once (on the main thread), then of each change. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** The user's token, after a check that the user is still signed in here. */
    Task<GetTokenResult> getAccessToken(FirebaseUser user, boolean forceRefresh) {
        if (user == null || currentUser == null || !currentUser.getUid().equals(user.getUid())) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_TOKEN_EXPIRED", "This user is not signed in any more. Sign in again."));
        }
        // forceRefresh is ignored here, whereas the real SDK fetches a fresh token from the server
        // when it is true.
        return Tasks.forResult(new GetTokenResult(accounts.tokenFor(user.getUid())));
    }

    /** A reloaded user becomes the signed-in one when it is the same account. */
    void reloaded(FirebaseUser user) {
        if (currentUser != null && currentUser.getUid().equals(user.getUid())) {
            currentUser = user;
        }
    }

    /** Each listener hears of a sign-in or sign-out on the main thread. */
    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
