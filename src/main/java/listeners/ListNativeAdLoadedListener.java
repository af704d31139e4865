/*
 * Takes a loaded native ad on the list screen and shows it in the given container, using the
 * activity's shared populateNativeAdView routine.
 */
package listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.activity.ItemListActivity;

/**
 * Inflates the native ad layout for a loaded ad, fills it through populateNativeAdView and puts
 * it into the container in place of anything shown before.
 */
public class ListNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ItemListActivity activity;
    public final LinearLayout container;

    public ListNativeAdLoadedListener(ItemListActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Inflating with attachToRoot false gives the view the container's layout params without
        // adding it; it is added once filled.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_native, container, false);
        ItemListActivity.populateNativeAdView(activity, ad, adView);
        // Clearing first means a later loaded ad replaces the earlier one instead of stacking.
        container.removeAllViews();
        container.addView(adView);
    }
}
