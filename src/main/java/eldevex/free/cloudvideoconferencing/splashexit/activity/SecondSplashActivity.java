/*
 * Runs the second full-screen splash. It loads a Facebook native banner ad into a card, wires the
 * start button to StartClickListener and prepares a three-column app grid. Each onCreate checks
 * seven runtime permissions. If any is missing, all seven are requested with code 1; otherwise the
 * StoragePaths folders are created when external storage is mounted. loadAppAds picks one of two
 * encrypted strings. Cached results go to AppConfig.cachedApps and the grid, while fresh ones go
 * only to AppConfig.loadedApps. Each onResume builds a new interstitial and connectivity receiver,
 * and onPause unregisters that receiver.
 */
package eldevex.free.cloudvideoconferencing.splashexit.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.splashexit.view.ShimmerLayout;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import storage.StoragePaths;
import callbacks.InterstitialListener;
import app.schedule.listeners.NativeAdViewListener;
import callbacks.StartClickListener;

import adapters.AppGridAdapter;
import common.AppConfig;
import common.AppCrypto;
import model.AppInfo;
import loader.AppLoader;
import receiver.ConnectivityReceiver;

public class SecondSplashActivity extends BaseActivity implements AppLoader.AppLoadListener {

    public AppGridAdapter adapter;
    public RecyclerView appList;
    public LinearLayout contentLayout, noDataLayout;
    public GridLayoutManager layoutManager;
    public AppLoader appLoader;
    public ImageView startButton;
    public ConnectivityReceiver connectivityReceiver;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_second_splash);
        ShimmerLayout shimmerLayout = this.findViewById(R.id.shimmer_layout);
        shimmerLayout.startShimmer();
        final CardView adCard = findViewById(R.id.cv_native_ad);
        final NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // A one-element array handed to the ad listener; nothing else in this class reads it.
        LinearLayout[] adRow = new LinearLayout[1];
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        // MediaCacheFlag.ALL requests that all of the ad's media be cached. The listener gets this
        // activity, the card and the layout so it can fill them when the ad arrives.
        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeBannerAd.buildLoadAdConfig()
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withAdListener(new NativeAdViewListener(this, adCard, nativeBannerAd, this, adRow, nativeAdLayout))
                .build();
        nativeBannerAd.loadAd(loadAdConfig);
        appLoader = new AppLoader();
        appList = this.findViewById(R.id.recycler_all_apps);
        appList.setFocusable(false);
        contentLayout = this.findViewById(R.id.lll1);
        noDataLayout = this.findViewById(R.id.nodata);
        startButton = this.findViewById(R.id.iv_start);
        startButton.setOnClickListener(new StartClickListener(this));
        // Three columns, vertical, not reversed.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        // The && chain stops at the first permission that is not granted; the result is true only
        // when all seven are granted.
        boolean isAllPermissionGranted =
                (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        if (!(isAllPermissionGranted)) {
            String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.BLUETOOTH, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // All seven permissions are requested even if only one is missing. The folders below
            // are made only on a later onCreate that finds every permission granted.
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            // Create the app folders on external storage
            File cacheDir;
            String state = Environment.getExternalStorageState();
            // MEDIA_MOUNTED means storage can be read and written. In any other state a long toast
            // is shown and no folder is made.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File rootDir = new File(StoragePaths.rootDir);
                if (!rootDir.exists()) {
                    // mkdir creates only the last path element, and its result is not checked.
                    rootDir.mkdir();
                }
                cacheDir = new File(StoragePaths.cacheDir);
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
            } else {
                Toast.makeText(this, "ad_no SD Card", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean isLoadedNew) {
        if (isLoadedNew) {
            // Fresh lists are only stored here; the grid keeps its current content until
            // updateAppList is called again.
            AppConfig.loadedApps = (apps == null) ? (new ArrayList<AppInfo>()) : apps;
        } else {
            // cachedApps is set before updateAppList runs, so the size check there sees this list.
            // For example, a null result becomes an empty list and shows the no-data view.
            AppConfig.cachedApps = (apps == null) ? (new ArrayList<AppInfo>()) : apps;
            updateAppList(AppConfig.cachedApps);
        }
    }

    public final void updateAppList(ArrayList<AppInfo> apps) {
        // The RecyclerView is made visible on every call, including the no-data branch.
        appList.setVisibility(View.VISIBLE);
        if (adapter == null) {
            if (AppConfig.cachedApps.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                adapter = new AppGridAdapter(this, apps);
                appList.setLayoutManager(layoutManager);
                appList.setAdapter(adapter);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            // Refills the adapter's existing list in place and redraws all cells, without
            // rechecking cachedApps.
            adapter.items.clear();
            adapter.items.addAll(apps);
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadAppAds(boolean isLoadedNew) {
        // isLoadedNew picks which encrypted string AppCrypto.decrypt receives. The same flag is
        // passed to load, and the answer returns through onAppsLoaded with the same flag.
        this.appLoader.load(this, AppCrypto.decrypt(isLoadedNew
                ? "3EA09A3D1080E306E1DAC68DF6D61C6A29B5B6985C26726FC9661125BA0D4A550CC8EE72A457C3AAA35F79627FD13728"
                : "3EA09A3D1080E306E1DAC68DF6D61C6A1B295147D8589DDE1997DB8C2E821E2A35E6A245537D5FDE321FF3E00E8AA27E"), isLoadedNew);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty so the back key is swallowed.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial replaces the previous one on every resume; its listener is attached
        // after loadAd is called.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        // A fresh receiver is made on each resume so that it pairs with the unregister call in
        // onPause.
        this.connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
