/*
 * Runs the first full-screen splash. It starts loading an AdMob interstitial tied to
 * SplashAdListener, schedules SplashDelayTask for 5000 ms later on the main thread, and asks
 * AppLoader for apps using a decrypted string. A "gm" value in the package-named SharedPreferences
 * lets GmTask start only while that value is "0" and the device is online.
 */
package eldevex.free.cloudvideoconferencing.splashexit.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import eldevex.free.cloudvideoconferencing.R;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import tasks.GmTask;
import callbacks.SplashAdListener;
import callbacks.SplashDelayTask;
import common.AppConfig;
import common.AppCrypto;
import model.AppInfo;
import loader.AppLoader;

public class FirstSplashActivity extends BaseActivity implements AppLoader.AppLoadListener {

    /**
     * Static, so every instance shares it; each onCreate reassigns it.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public AppLoader appLoader;
    public InterstitialAd interstitialAd;
    public String gmState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is set in both the value and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_first_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new SplashAdListener(this));
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // The delay runs whether or not the interstitial has finished loading.
        new Handler().postDelayed(new SplashDelayTask(this), 5000);
        this.appLoader = new AppLoader();
        // Whatever the loader returns reaches onAppsLoaded, which ignores it in this class.
        appLoader.load(this, AppCrypto.decrypt("3EA09A3D1080E306E1DAC68DF6D61C6A1B295147D8589DDE1997DB8C2E821E2A35E6A245537D5FDE321FF3E00E8AA27E"), false);

        final String appName = this.getResources().getString(R.string.app_name);

        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmState = prefs.getString("gm", "");

        // On first run the key is absent and reads as "". It is then stored as "0" and read back,
        // so gmState is never "" after this block.
        if (gmState.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gmState = prefs.getString("gm", "");
        }

        // The task runs once while online; "gm" is then set to "1"
        if (AppConfig.isOnline(this)) {
            // If execute throws, the flag is not written and stays "0", so the task is tried again
            // on a later launch.
            try {
                if (gmState.equals("0")) {
                    new GmTask(getApplicationContext()).execute(appName);
                    // The flag is written right after execute is called rather than when the task
                    // finishes, so a task that fails later still leaves "1".
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean isLoaded) {
    }

    @Override
    public void onBackPressed() {
    }
}
