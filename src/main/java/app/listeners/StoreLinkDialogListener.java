/*
 * Dialog button listener that closes the dialog and opens the app's Google Play details page
 * through an ACTION_VIEW intent built from the package name.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import eldevex.free.cloudvideoconferencing.appcontent.LoginActivity;

public class StoreLinkDialogListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public StoreLinkDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The page is chosen by getPackageName(), so it follows whatever application id the
        // installed build has.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
