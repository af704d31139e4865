/*
 * Handles the result of an email sign-in task started by LoginActivity. Whatever the outcome, it
 * re-enables the login button and hides the loading indicator. On success it records the user in
 * userDatabase when the email is not yet known, then opens StartActivity or
 * EmailVerificationActivity and finishes the login screen. On failure it only shows an alert, so
 * the user stays on the form.
 */
package app.listeners;

import android.content.Intent;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import app.main.AppUtils;
import app.model.UserInfo;
import eldevex.free.cloudvideoconferencing.appcontent.EmailVerificationActivity;
import eldevex.free.cloudvideoconferencing.appcontent.LoginActivity;
import eldevex.free.cloudvideoconferencing.appcontent.StartActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class EmailLoginCallback implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public EmailLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // Runs before the success check so the button becomes usable again on both outcomes.
        activity.btnLogin.setEnabled(true);

        activity.dismissLoading();
        if (task.isSuccessful()) {
            UserInfo userBean = new UserInfo();
            userBean.setId(activity.firebaseAuth.getCurrentUser().getUid());
            // Takes the text before the first '@' as the display name; if the text has no '@',
            // split returns the whole string as element 0.
            userBean.setName(activity.edtEmail.getText().toString().split("@")[0]);
            userBean.setEmail(activity.edtEmail.getText().toString());
            userBean.setProfile_pic("");
            // userExists is kept by LoginActivity as the email text changes, and a new record is
            // written only while it is false.
            if (!activity.userExists)
                activity.userDatabase.addUser(userBean);

            Intent intent;

            FirebaseUser firebaseUser = activity.firebaseAuth.getCurrentUser();

            // Users with an unverified email go to the verification screen
            if (firebaseUser != null && firebaseUser.isEmailVerified()) {
                intent = new Intent(activity, StartActivity.class);
            } else {
                intent = new Intent(activity, EmailVerificationActivity.class);
            }
            // CLEAR_TOP with NEW_TASK, together with finish() below, keeps the login screen off
            // the back stack once the user is signed in.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            AppUtils.showAlert("Authentication failed, check your email and password or sign up", activity);
        }
    }
}
