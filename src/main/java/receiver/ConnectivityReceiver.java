/*
 * Each receiver is built for exactly one of two screens. The constructor used decides which field
 * is set, and the other stays null; onReceive branches on that. For the splash screen it calls
 * loadAppAds twice, first with true, then with false. For the exit screen it hands its appLoader
 * an address decrypted by AppCrypto, with the flag true.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.AppCrypto;
import eldevex.free.cloudvideoconferencing.splashexit.activity.ExitActivity;
import eldevex.free.cloudvideoconferencing.splashexit.activity.SecondSplashActivity;

/**
 * Loads the screen's app lists whenever the network state is broadcast. That broadcast is sticky,
 * so it also arrives as the receiver is registered in onResume.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final SecondSplashActivity splashActivity;
    private final ExitActivity exitActivity;

    public ConnectivityReceiver(SecondSplashActivity activity) {
        this.splashActivity = activity;
        this.exitActivity = null;
    }

    public ConnectivityReceiver(ExitActivity activity) {
        this.splashActivity = null;
        this.exitActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the splash field is tested, because each constructor sets exactly one of the two
        // fields. When it is null, the exit field is the one that was set.
        if (splashActivity != null) {
            // The new list is stored, the cached one shown.
            splashActivity.loadAppAds(true);
            splashActivity.loadAppAds(false);
        } else {
            // The same address as SecondSplashActivity.loadAppAds(true): the exit screen shows the new list.
            exitActivity.appLoader.load(exitActivity, AppCrypto.decrypt(
                    "3EA09A3D1080E306E1DAC68DF6D61C6A29B5B6985C26726FC9661125BA0D4A550CC8EE72A457C3AAA35F79627FD13728"), true);
        }
    }
}
