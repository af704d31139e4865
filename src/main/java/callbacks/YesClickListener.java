/*
 * Closes the thank-you screen and starts nothing else.
 */
package callbacks;

import android.view.View;

import eldevex.free.cloudvideoconferencing.splashexit.activity.ThankYouActivity;

/**
 * "Yes" on the thank-you screen: the user leaves; the screen, the last of the task, closes.
 */
public class YesClickListener implements View.OnClickListener {

    private final ThankYouActivity activity;

    public YesClickListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No intent is started, so unlike NoClickListener this leaves no screen of the app behind.
        activity.finish();
    }
}
