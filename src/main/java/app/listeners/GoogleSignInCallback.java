/*
 * Finishes a Firebase sign-in made with a Google account. On failure it logs the exception and
 * shows a toast. On success it builds a UserInfo from the account, or reuses LoginActivity's
 * existingUser, then adds or updates it in userDatabase. After that it signs out of the Google
 * client, hides the loading indicator and opens StartActivity. firebaseAuth, existingUser,
 * userExists, userDatabase and signInClient are all read from LoginActivity at the moment the task
 * completes.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthResult;

import app.model.UserInfo;
import eldevex.free.cloudvideoconferencing.appcontent.LoginActivity;
import eldevex.free.cloudvideoconferencing.appcontent.StartActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleSignInCallback implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;
    public final GoogleSignInAccount account;

    public GoogleSignInCallback(LoginActivity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            Log.w("signInWith", "Credential" + task.getException().getMessage());
            task.getException().printStackTrace();
            Toast.makeText(activity, "Authentication failed.",
                    Toast.LENGTH_SHORT).show();
        } else {
            UserInfo userBean = new UserInfo();
            // Reusing existingUser keeps its stored fields; the id and email from this sign-in
            // then overwrite it.
            if (activity.existingUser != null) {
                userBean = activity.existingUser;
            }
            userBean.setId(activity.firebaseAuth.getCurrentUser().getUid());
            userBean.setEmail(account.getEmail());
            // A null photo URL leaves any earlier profile_pic unchanged.
            if (account.getPhotoUrl() != null) userBean.setProfile_pic(account.getPhotoUrl().toString());
            // A name is set only for a new user, so an existing record keeps its stored name on
            // update.
            if (!activity.userExists) {
                // Fall back to the part of the email before '@' when there is no display name
                userBean.setName((account.getDisplayName() != null && account.getDisplayName().length() > 0 && !account.getDisplayName().trim().equals("")) ? account.getDisplayName() : account.getEmail().split("@")[0]);
                activity.userDatabase.addUser(userBean);
            } else {
                activity.userDatabase.updateUser(userBean);
            }
            // Only the Google client is signed out here; the Firebase user read above is not
            // touched by this call.
            activity.signInClient.signOut();
            activity.dismissLoading();
            Intent intent = new Intent(activity, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
