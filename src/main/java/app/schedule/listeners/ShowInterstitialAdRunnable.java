/*
 * Runnable that shows a blocking progress dialog, then loads and shows a full-screen interstitial
 * ad from the Facebook Audience Network SDK for a ScheduleMeetingActivity. State is shared through
 * the activity's progressDialog and interstitialAd fields, which the load callbacks and a
 * five-second timeout both read and clear. The ad is shown only if it finishes loading while
 * interstitialAd is still set. An error, the ad's dismissal or the timeout can each destroy it and
 * set the field to null.
 */
package app.schedule.listeners;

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
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleMeetingActivity;

import java.util.EnumSet;

public class ShowInterstitialAdRunnable implements Runnable {

    public final Context context;

    public final ScheduleMeetingActivity activity;

    public ShowInterstitialAdRunnable(ScheduleMeetingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // Show the ad once it's ready
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        activity.progressDialog.setMessage("Please wait ad is loading..");
        // Not cancelable, so the user cannot close the wait dialog with back or an outside tap;
        // only the timeout or an ad callback closes it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // new Handler() binds to the calling thread's Looper, so run must execute on a thread that
        // has one, such as the main thread. After 5000 ms, a dialog still showing means neither
        // onAdLoaded nor onError has dismissed it, so the pending ad is discarded. Example: an ad
        // that loads at 6 s finds interstitialAd null in onAdLoaded and is not shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity.progressDialog.isShowing()) {

                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                            if (activity.interstitialAd != null) activity.interstitialAd.destroy();
                            activity.interstitialAd = null;
                        }
                    }

                } catch (Exception e) {

                }
            }
        }, 5000);
        activity.progressDialog.setCancelable(false);

        // Destroys and replaces any earlier ad; the placement id comes from a string resource.
        if (activity.interstitialAd != null) activity.interstitialAd.destroy();
        activity.interstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        // The listener below drives the rest of the flow; the builder also caches video assets and
        // attaches reward data.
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
                        ((InterstitialAd) ad).destroy();
                        // Clearing the field after destroy lets a later run or the timeout see
                        // that no ad is pending.
                        activity.interstitialAd = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                        ((InterstitialAd) ad).destroy();
                        // An error ends the wait at once instead of leaving it to the timeout.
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
                        // The null check skips an ad the timeout already discarded; the dialog is
                        // closed before show so it does not linger behind the ad.
                        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                            try {
                                if (activity.progressDialog.isShowing()) {

                                    if (activity.progressDialog != null) {
                                        activity.progressDialog.dismiss();
                                    }
                                }

                            } catch (Exception e) {

                            }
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
                })
                .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD",
                        10)).build();

        // Loading starts only after the timeout is posted, so the 5000 ms bound covers the whole
        // load.
        activity.interstitialAd.loadAd(loadAdConfig);
    }
}
