/*
 * Stand-in for Google Mobile Ads' AppOpenAd. load answers on the main looper: a request naming
 * a test device gets an ad, any other fails with no fill. show() reports the ad shown, then
 * dismissed.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, final AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
        // The ad unit and orientation are ignored, and only whether a test device is named decides
        // the result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (request.namesTestDevice()) {
                    callback.onAppOpenAdLoaded(new AppOpenAd());
                } else {
                    callback.onAppOpenAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        // Nothing is displayed. Shown and dismissed are reported at once, inside this call, where
        // the real ad waits for the user to dismiss it.
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }
}
