/*
 * Handles a tap on the second splash's start image and holds openApp, the shared exit to
 * HomeActivity that InterstitialListener also uses.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import eldevex.free.cloudvideoconferencing.HomeActivity;
import eldevex.free.cloudvideoconferencing.splashexit.activity.SecondSplashActivity;

/**
 * The start image of the second splash: shows the loaded interstitial (InterstitialListener opens
 * the app when it closes), or opens the app at once when none has loaded.
 */
public class StartClickListener implements View.OnClickListener {

    private final SecondSplashActivity activity;

    public StartClickListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both checks are needed, because the ad may never have been created or may still be
        // loading; in either case the app opens without an ad.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            openApp(activity);
        }
    }

    /** The app's next screen, HomeActivity, which routes to the signed-in or signed-out screens. */
    static void openApp(SecondSplashActivity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // The splash is finished so that back from the next screen does not come back to it.
        activity.finish();
    }
}
