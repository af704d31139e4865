package app.listeners;

import android.widget.Toast;

import com.google.firebase.auth.FirebaseUser;

import app.main.AppUtils;
import eldevex.free.cloudvideoconferencing.appcontent.EmailVerificationActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion callback for a Task. When task.isSuccessful() is true it toasts the user's email;
 * otherwise it shows the message of task.getException().
 */
public class VerificationEmailCallback implements OnCompleteListener<Void> {
    public final EmailVerificationActivity activity;
    public final FirebaseUser user;

    public VerificationEmailCallback(EmailVerificationActivity activity, FirebaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, "Verification email sent to " + user.getEmail(), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showAlert(task.getException().getMessage(), activity);
        }
    }
}
