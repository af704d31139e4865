/*
 * Holds the list activity for its interstitial; no AdListener callback is overridden, so each
 * keeps its inherited behaviour.
 */
package listeners;

import com.google.android.gms.ads.AdListener;

import eldevex.free.cloudvideoconferencing.activity.ItemListActivity;

/**
 * The list's interstitial listener. The interstitial is shown over the detail screen on an item
 * click, and onResume replaces it with a fresh one, so no callback needs to act.
 */
public class ItemListInterstitialListener extends AdListener {
    public final ItemListActivity activity;

    public ItemListInterstitialListener(ItemListActivity activity) {
        this.activity = activity;
    }
}
