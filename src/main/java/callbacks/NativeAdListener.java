/*
 * Handles only a failed native ad load, by hiding the card; other ad events keep AdListener's
 * defaults.
 */
package callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import eldevex.free.cloudvideoconferencing.splashexit.activity.ThankYouActivity;

/**
 * The thank-you screen's native ad events: the ad card is hidden when no ad comes.
 */
public class NativeAdListener extends AdListener {

    private final LinearLayout cardLayout;

    public NativeAdListener(ThankYouActivity activity, LinearLayout cardLayout) {
        this.cardLayout = cardLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE also frees the card's space, and nothing in this class makes the card visible
        // again.
        cardLayout.setVisibility(View.GONE);
    }
}
