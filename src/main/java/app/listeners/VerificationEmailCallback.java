package app.listeners;

import android.widget.Toast;

import app.main.AppUtils;
import eldevex.free.cloudvideoconferencing.appcontent.EmailVerificationActivity;

import he.p_2;

import zc.d_2;
import zc.i_2;

/**
 * Completion callback for a d_2 task. When task.o() is true it toasts the text from user.K();
 * otherwise it shows the message of task.j().
 */
public class VerificationEmailCallback implements d_2 {
    public final EmailVerificationActivity activity;
    public final p_2 user;

    public VerificationEmailCallback(EmailVerificationActivity activity, p_2 user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void a(i_2 task) {
        if (task.o()) {
            Toast.makeText(activity, "Verification email sent to " + user.K(), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showAlert(task.j().getMessage(), activity);
        }
    }
}
