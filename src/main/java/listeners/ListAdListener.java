/*
 * Handles one native ad load on the list screen; only a failed load is acted on, by hiding the
 * card.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import eldevex.free.cloudvideoconferencing.activity.ItemListActivity;

/**
 * Hides the native ad card when no ad could be loaded.
 */
public class ListAdListener extends AdListener {
    public final ItemListActivity activity;
    public final LinearLayout cardLayout;

    public ListAdListener(ItemListActivity activity, LinearLayout cardLayout) {
        this.activity = activity;
        // The card passed in is the view that gets hidden; a successful load leaves it as it is.
        this.cardLayout = cardLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE removes the card's space, so the screen shows no empty frame.
        cardLayout.setVisibility(View.GONE);
    }
}
