/*
 * Checks the forgot-password email field of LoginActivity and, when it holds a well-formed
 * address, asks FirebaseAuth to send a reset email. Empty input shows the required-email error on
 * inputLayoutForgotEmail, and malformed input shows the valid-email error. On success, a
 * non-cancelable confirmation dialog appears, and its OK button closes both that dialog and the
 * forgot-password dialog passed in. On failure, the task exception's message is shown as an alert.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.firebase.auth.FirebaseAuth;

import app.main.AppUtils;
import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * The forgot-password dialog; it is closed only when the user confirms the success message.
     */
    public final Dialog dialog;

    public ForgotPasswordClickListener(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed before each check, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(activity.edtForgotEmail.getText().toString().trim())) {
            activity.inputLayoutForgotEmail.setErrorEnabled(true);
            activity.inputLayoutForgotEmail.setError(activity.getString(R.string.errEmailRequired));
        } else if (AppUtils.isValidEmail(activity.edtForgotEmail.getText().toString().trim())) {
            // Sends the password reset email through Firebase Auth
            FirebaseAuth firebaseAuth = activity.firebaseAuth;
            String email = activity.edtForgotEmail.getText().toString().trim();
            // The completion listener runs on TaskExecutors.MAIN_THREAD, so the dialogs built
            // inside it are created and shown on the UI thread.
            firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                        String message = activity.getString(R.string.we_have_sent_instructions);
                        builder.setMessage(message);
                        // Not cancelable, so OK is the only way to leave it, and the outer dialog
                        // closes at the same time.
                        builder.setCancelable(false);
                        builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        // Reached only for a failed task, which is when getException() carries the
                        // failure message.
                        AppUtils.showAlert(task.getException().getMessage(), activity);
                    }
                }
            });
        } else {
            activity.inputLayoutForgotEmail.setErrorEnabled(true);
            activity.inputLayoutForgotEmail.setError(activity.getString(R.string.errValidEmailRequired));
        }
    }
}
