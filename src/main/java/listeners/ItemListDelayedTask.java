/*
 * Shares two of ItemListActivity's fields, progressDialog and facebookInterstitialAd, between run,
 * a five-second timer and the ad listener. Whichever comes first of timeout, error or load
 * dismisses the dialog. The load path shows the ad only if the timer has not already cleared the
 * field.
 */
package listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.activity.ItemListActivity;

import java.util.EnumSet;

/**
 * Runs one second after the list opens: shows a non-cancellable wait dialog, loads the Facebook
 * interstitial into the activity's facebookInterstitialAd and shows it once it loads. Like the
 * other screens' ad loaders, it gives up after five seconds.
 */
public class ItemListDelayedTask implements Runnable {
    public final ItemListActivity activity;
    public final Context context;

    public ItemListDelayedTask(ItemListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // The dialog is stored on the activity, so dismissDialog and the activity work on the same
        // instance.
        activity.progressDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
        activity.progressDialog.setMessage("Please wait ad is loading..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // new Handler() binds to the current thread's looper, so run must be called on a looper
        // thread. The timer starts before the load, so it also covers a load that never reports
        // back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A late onAdLoaded finds no ad and shows nothing.
                dismissDialog();
                activity.facebookInterstitialAd = null;
            }
        }, 5000);
        // The field is set before loadAd, so the listener's null check sees this ad until a
        // timeout, an error or a dismissal clears it.
        activity.facebookInterstitialAd = new InterstitialAd(context, activity.getString(R.string.fb_inter));
        // The load config carries the listener and asks for the ad's video to be cached.
        activity.facebookInterstitialAd.loadAd(activity.facebookInterstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdExtendedListener() {
                    @Override
                    public void onInterstitialActivityDestroyed() {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Once the ad closes, the activity no longer holds it.
                        activity.facebookInterstitialAd = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                        // Clearing the field and the dialog here ends the wait without waiting for
                        // the timer.
                        activity.facebookInterstitialAd = null;
                        dismissDialog();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Both checks are needed: the field is null after a timeout, and
                        // isAdLoaded confirms the ad can be shown.
                        if (activity.facebookInterstitialAd != null && activity.facebookInterstitialAd.isAdLoaded()) {
                            // The dialog is dismissed first so it does not stay over the ad.
                            dismissDialog();
                            activity.facebookInterstitialAd.show();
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
                }).withCacheFlags(EnumSet.of(CacheFlag.VIDEO)).build());
    }

    void dismissDialog() {
        // Called from the timer, the error path and the load path; these checks make every call
        // after the first do nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
