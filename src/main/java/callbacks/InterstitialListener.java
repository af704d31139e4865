/*
 * Reacts only to the ad closing, by routing through StartClickListener.openApp, which starts
 * HomeActivity and finishes the splash.
 */
package callbacks;

import com.google.android.gms.ads.AdListener;

import eldevex.free.cloudvideoconferencing.splashexit.activity.SecondSplashActivity;

/**
 * The second splash's interstitial, shown from the start image: when it closes the app opens.
 */
public class InterstitialListener extends AdListener {

    private final SecondSplashActivity activity;

    public InterstitialListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        StartClickListener.openApp(activity);
    }
}
