/*
 * The single step that leaves the first splash, reached either by the timer or by the ad closing.
 */
package callbacks;

import android.content.Intent;

import eldevex.free.cloudvideoconferencing.splashexit.activity.FirstSplashActivity;
import eldevex.free.cloudvideoconferencing.splashexit.activity.SecondSplashActivity;

/**
 * Posted by FirstSplashActivity for 5000 ms, and run by SplashAdListener when the interstitial
 * closes: opens SecondSplashActivity once, unless the splash has already moved on.
 */
public class SplashDelayTask implements Runnable {

    private final FirstSplashActivity activity;

    public SplashDelayTask(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Whichever path runs first finishes the activity; the later one then sees isFinishing and
        // returns, so SecondSplashActivity opens only once.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, SecondSplashActivity.class));
        // Finishes after starting the next screen, so back from the second splash does not return
        // here.
        activity.finish();
    }
}
