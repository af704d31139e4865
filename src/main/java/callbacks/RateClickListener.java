/*
 * Opens this app's store listing with a view intent and leaves the thank-you screen open
 * underneath.
 */
package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import eldevex.free.cloudvideoconferencing.splashexit.activity.ThankYouActivity;

/**
 * "Rate" on the thank-you screen: opens this app's store page.
 */
public class RateClickListener implements View.OnClickListener {

    private final ThankYouActivity activity;

    public RateClickListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id comes from getPackageName at run time, so the link follows whatever package the
        // app is built as, and the system picks which app handles it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
