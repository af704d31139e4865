/*
 * Handles the result of account creation started from RegisterActivity. It hides the loading
 * indicator and re-enables the register button, whatever the outcome. On success it saves a
 * UserInfo with the Firebase uid and the trimmed name and email, then opens
 * EmailVerificationActivity and finishes the register screen. On failure it shows an alert made of
 * "Registration failed, " followed by the exception message.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import app.main.AppUtils;
import app.model.UserInfo;
import eldevex.free.cloudvideoconferencing.appcontent.EmailVerificationActivity;
import eldevex.free.cloudvideoconferencing.appcontent.RegisterActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RegisterCallback implements OnCompleteListener<AuthResult> {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        activity.dismissLoading();
        activity.btnRegister.setEnabled(true);
        if (task.isSuccessful()) {
            Log.e(activity.tag, "createUserWithEmail:success");
            FirebaseUser firebaseUser = activity.firebaseAuth.getCurrentUser();
            // If there is no current user despite success, nothing further happens and the
            // register screen stays open.
            if (firebaseUser != null) {

                Log.e("UserBean", "Not null");
                UserInfo userBean = new UserInfo();
                userBean.setId(firebaseUser.getUid());
                userBean.setName(activity.edtName.getText().toString().trim());
                userBean.setEmail(activity.edtEmail.getText().toString().trim());
                // Unlike EmailLoginCallback, no existence flag is checked before the record is
                // added.
                activity.userDatabase.addUser(userBean);
                Intent intent = new Intent(activity, EmailVerificationActivity.class);
                // CLEAR_TOP with NEW_TASK, together with finish(), keeps the register screen off
                // the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();

            }
        } else {
            AppUtils.showAlert("Registration failed, " + task.getException().getMessage(), activity);
        }
    }
}
