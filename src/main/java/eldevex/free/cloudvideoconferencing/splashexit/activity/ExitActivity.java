/*
 * Shows a full-screen exit screen with a three-column app grid and an exit button that opens
 * ThankYouActivity in a fresh task. App lists arrive through onAppsLoaded, which stores them in
 * AppConfig.loadedApps and passes them to updateAppList. That method builds the grid adapter on
 * its first call and refills it in place on later calls. A new ConnectivityReceiver is registered
 * in each onResume and unregistered in the matching onPause.
 */
package eldevex.free.cloudvideoconferencing.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.splashexit.view.ShimmerLayout;

import base.BaseActivity;

import java.util.ArrayList;

import adapters.AppGridAdapter;
import common.AppConfig;
import model.AppInfo;
import loader.AppLoader;
import receiver.ConnectivityReceiver;

public class ExitActivity extends BaseActivity implements AppLoader.AppLoadListener {

    /**
     * Stays null until updateAppList finds cached apps, so every update before that decides again
     * between the grid and the no-data view.
     */
    public AppGridAdapter adapter;
    public RecyclerView appList;
    public LinearLayout contentLayout, noDataLayout;
    public GridLayoutManager layoutManager;
    public AppLoader appLoader;
    public ConnectivityReceiver connectivityReceiver;
    public ImageView exitButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_exit);
        appLoader = new AppLoader();
        appList = this.findViewById(R.id.rvAppList);
        appList.setFocusable(false);
        contentLayout = this.findViewById(R.id.lll1);
        noDataLayout = this.findViewById(R.id.nodata);
        // Three columns, vertical, not reversed.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        final ShimmerLayout shimmerLayout = this.findViewById(R.id.shimmer_layout);
        shimmerLayout.startShimmer();
        exitButton = this.findViewById(R.id.iv_exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExitActivity.this, ThankYouActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task before
                // ThankYouActivity starts, so back from there cannot return here; finish() then
                // ends this instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ExitActivity.this.startActivity(intent);
                ExitActivity.this.finish();
            }
        });
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean isLoadedNew) {
        if (isLoadedNew) {
            // Only fresh lists are used. A null list becomes an empty one so that later addAll
            // calls never receive null.
            AppConfig.loadedApps = (apps == null) ? (new ArrayList<>()) : apps;
            updateAppList(AppConfig.loadedApps);
        }
    }

    public final void updateAppList(ArrayList<AppInfo> apps) {

        // The adapter is built once. Whether the grid or the no-data view shows depends on
        // AppConfig.cachedApps, not on apps.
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
            // Clearing and refilling the adapter's own list keeps the object the adapter reads,
            // and notifyDataSetChanged then redraws every cell.
            adapter.items.clear();
            adapter.items.addAll(apps);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty so the back key is swallowed.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK passes success on to this activity's caller and
        // closes it; any other result is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is made on each resume, so the instance onPause unregisters is the one
        // registered here.
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

}
