// Stand-in for Firebase Authentication: the signed-in user. Its details are those of its account
// when it signed in or was last reloaded.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.AccountStore;

/**
 * Concrete here, unlike Firebase, where FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final FirebaseApp app;
    private String uid;
    private String email;
    private boolean emailVerified;

    FirebaseUser(FirebaseApp app, AccountStore.Account account) {
        this.app = app;
        refresh(account);
    }

    private void refresh(AccountStore.Account account) {
        uid = account.uid;
        email = account.email;
        emailVerified = account.verified;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Reads the account again: the fresh details become the signed-in user's, or, when the
     * account is gone, the user is signed out.
     */
    public Task<Void> reload() {
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        AccountStore.Account account = auth.accounts.findUid(uid);
        if (account == null) {
            FirebaseAuthException gone = new FirebaseAuthException("ERROR_USER_NOT_FOUND", "This account does not exist any more.");
            auth.signOut();
            return Tasks.forException(gone);
        }
        refresh(account);
        auth.reloaded(this);
        // The task is already complete when returned, unlike Firebase, where reload waits on the
        // server.
        return Tasks.forResult(null);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return FirebaseAuth.getInstance(app).getAccessToken(this, forceRefresh);
    }

    /**
     * Sends the verification mail once the user's token is had. The stand-in's mail is followed
     * at once: the address counts as verified from then on, and the user object shows it after a
     * reload.
     */
    public Task<Void> sendEmailVerification() {
        return getIdToken(false).continueWithTask(TaskExecutors.MAIN_THREAD, tokenTask -> {
            if (!tokenTask.isSuccessful()) {
                return Tasks.forException(tokenTask.getException());
            }
            AccountStore.Account account = FirebaseAuth.getInstance(app).accounts.findUid(uid);
            if (account == null) {
                return Tasks.forException(new IllegalStateException("This account does not exist any more."));
            }
            account.verified = true;
            return Tasks.<Void>forResult(null);
        });
    }
}
