/*
 * Sends the user from the thank-you screen back to SecondSplashActivity.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import eldevex.free.cloudvideoconferencing.splashexit.activity.SecondSplashActivity;
import eldevex.free.cloudvideoconferencing.splashexit.activity.ThankYouActivity;

/**
 * "No" on the thank-you screen: the user stays; the app's start screen opens again.
 */
public class NoClickListener implements View.OnClickListener {

    private final ThankYouActivity activity;

    public NoClickListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SecondSplashActivity.class));
        // Finishing after starting the splash drops the thank-you screen from the back stack, so
        // back from the splash does not return to it.
        activity.finish();
    }
}
