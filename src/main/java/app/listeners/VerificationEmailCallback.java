package app.listeners;

import android.widget.Toast;

import app.main.AppUtils;
import eldevex.free.cloudvideoconferencing.appcontent.EmailVerificationActivity;

import he.p_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion callback for a Task. When task.isSuccessful() is true it toasts the text from user.K();
 * otherwise it shows the message of task.getException().
 */
public class VerificationEmailCallback implements OnCompleteListener {
    public final EmailVerificationActivity activity;
    public final p_2 user;

    public VerificationEmailCallback(EmailVerificationActivity activity, p_2 user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, "Verification email sent to " + user.K(), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showAlert(task.getException().getMessage(), activity);
        }
    }
}
