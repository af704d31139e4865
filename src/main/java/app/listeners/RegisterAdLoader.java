/*
 * Shows a blocking progress dialog on RegisterActivity, then loads an interstitial ad and displays
 * it once loaded. The activity's progressDialog and interstitialAd fields carry the state between
 * run() and its callbacks. The five-second timeout, the error callback and the load callback each
 * dismiss the dialog, while the timeout, an error or the ad's dismissal sets interstitialAd to
 * null. An ad that loads after the timeout is not shown, because onAdLoaded returns when
 * interstitialAd is null. new Handler() uses the calling thread's Looper, so run() must be called
 * on a thread that has one, such as the main thread.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.RewardData;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.RegisterActivity;

import java.util.EnumSet;

public class RegisterAdLoader implements Runnable {
    public final RegisterActivity activity;
    public final Context context;

    public RegisterAdLoader(RegisterActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // Kept on the activity so that the delayed runnable and the ad callbacks can reach and
        // dismiss it.
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        activity.progressDialog.setMessage("Please wait ad is loading..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        // Give up on the ad after five seconds
        Handler handler = new Handler();
        // After 5000 ms, if the dialog is still showing, it is dismissed and the ad reference
        // cleared, so a late load is ignored.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Exceptions from the check or the dismiss are swallowed.
                try {
                    if (activity.progressDialog.isShowing()) {
                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                            activity.interstitialAd = null;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, 5000);
        activity.progressDialog.setCancelable(false);
        // The ad placement id comes from the fb_inter string resource.
        activity.interstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = activity.interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdExtendedListener() {
                    @Override
                    public void onInterstitialActivityDestroyed() {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Reset after the user closes the ad, so the next run creates a fresh
                        // instance.
                        activity.interstitialAd = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                        // An error drops the ad and closes the dialog at once instead of leaving
                        // it up until the timeout.
                        activity.interstitialAd = null;
                        try {
                            if (activity.progressDialog.isShowing()) {
                                if (activity.progressDialog != null) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Skips showing when the timeout or an error already cleared
                        // interstitialAd, or when the ad reports itself as not loaded.
                        if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded()) {
                            return;
                        } else {
                            try {
                                if (activity.progressDialog.isShowing()) {
                                    if (activity.progressDialog != null) {
                                        activity.progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {

                            }
                            // Shown only after the progress dialog is closed, so the dialog does
                            // not remain open under the ad.
                            activity.interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onRewardedAdCompleted() {
                    }

                    @Override
                    public void onRewardedAdServerSucceeded() {
                    }

                    @Override
                    public void onRewardedAdServerFailed() {
                    }
                }).withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
                .build();
        // The load begins after the dialog and timeout are set up, so the 5000 ms window covers
        // the whole load.
        activity.interstitialAd.loadAd(loadAdConfig);
    }
}
