/*
 * Ties the first splash's interstitial to the splash: the ad is shown the moment it loads, and
 * when it closes the move-on step runs directly instead of being posted.
 */
package callbacks;

import com.google.android.gms.ads.AdListener;

import eldevex.free.cloudvideoconferencing.splashexit.activity.FirstSplashActivity;

/**
 * The first splash's interstitial: shown as soon as it loads; when it closes the splash moves on
 * (SplashDelayTask), which may be before the 5 s delay is over.
 */
public class SplashAdListener extends AdListener {

    private final FirstSplashActivity activity;

    public SplashAdListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        // Runs inline; SplashDelayTask's isFinishing check stops the still-posted timed run from
        // opening the next screen a second time.
        new SplashDelayTask(activity).run();
    }
}
