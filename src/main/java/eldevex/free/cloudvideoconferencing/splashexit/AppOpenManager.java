/*
 * Counts started activities across the app and, when the count rises from zero, shows a stored
 * app-open ad over the activity that just started. The ad is held in appOpenAd between fetchAd and
 * showAdIfAvailable. isShowingAd stops a second show from starting while one is on screen, and
 * dismissing an ad triggers the next fetch.
 */
package eldevex.free.cloudvideoconferencing.splashexit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import eldevex.free.cloudvideoconferencing.R;

/**
 * Shows an app-open ad when the app comes to the foreground: the first activity started after
 * none were. An ad is loaded ahead of time and again after each one is shown.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd = false;
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registering in the constructor means every activity's start and stop reaches this
        // object. Nothing here fetches an ad before the first start finds none.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AppOpenAd.load(application, application.getString(R.string.admob_app_open), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves no ad, so the next return to the foreground fetches
                        // again instead of showing one.
                        appOpenAd = null;
                    }
                });
    }

    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // The field is cleared before showing, so the same ad is never shown twice.
        appOpenAd = null;
        isShowingAd = true;
        ad.show(activity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                fetchAd();
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // With the post-increment, only a start that finds the count at zero shows an ad. Moving
        // between screens starts the new activity before the old one stops, so the count goes 1,
        // 2, 1 and never reaches zero. Returning from the background takes it from 0 to 1.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
