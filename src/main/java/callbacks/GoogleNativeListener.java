/*
 * Each time an ad loads, builds a native ad card from the ad_unified_native layout, fills its text
 * assets and swaps the card into the container.
 */
package callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.cloudvideoconferencing.R;

/**
 * Shows a loaded native ad (headline, body, advertiser, call to action) in the screen's container
 * (the thank-you and profile screens), in place of any earlier one.
 */
public class GoogleNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final Activity activity;
    private final LinearLayout container;

    public GoogleNativeListener(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // attachToRoot is false so the view is added only after the container is emptied below;
        // the layout's root must be a UnifiedNativeAdView, or the cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_native, container, false);
        // Registering each asset view lets the ad view attribute clicks on it to the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        // The optional assets this card does not fill stay out of it.
        for (int id : new int[]{R.id.ad_app_icon, R.id.ad_stars, R.id.ad_media, R.id.ad_image, R.id.ad_price, R.id.ad_store}) {
            // Every id in this list must exist in the layout, because a null result from
            // findViewById would throw here.
            adView.findViewById(id).setVisibility(View.GONE);
        }
        // Bound after every view is registered and filled, so the ad view knows all its assets.
        adView.setNativeAd(ad);
        // Clearing first keeps at most one ad card in the container.
        container.removeAllViews();
        container.addView(adView);
    }
}
