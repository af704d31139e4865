/*
 * Click listener that closes the dialog it was built with; the LoginActivity argument is accepted
 * but not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import eldevex.free.cloudvideoconferencing.appcontent.LoginActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(LoginActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
