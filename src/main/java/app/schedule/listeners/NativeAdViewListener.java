/*
 * Ad listener that fills a card with a native banner ad from the Facebook Audience Network SDK.
 * When an ad loads, it shows the card. If the loaded ad is the stored banner, it inflates a fresh
 * layout into the ad container, binds the title, social context, sponsored label, ad options and
 * call to action, and registers the view for interaction. On error it hides the card. The media,
 * click and impression callbacks do nothing.
 */
package app.schedule.listeners;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.cloudvideoconferencing.R;
import android.app.Activity;

import java.util.ArrayList;

public class NativeAdViewListener implements NativeAdListener {
    public final CardView cardView;
    public final NativeBannerAd nativeBannerAd;
    public final NativeAdLayout adLayout;
    public final Context context;
    /**
     * The first slot of this array receives the inflated ad layout, so whoever holds the same
     * array can reach it.
     */
    public final LinearLayout[] layouts;

    public NativeAdViewListener(Activity activity, CardView cardView, NativeBannerAd nativeBannerAd, Context context, LinearLayout[] layouts, NativeAdLayout adLayout) {
        this.cardView = cardView;
        this.nativeBannerAd = nativeBannerAd;
        this.context = context;
        this.layouts = layouts;
        this.adLayout = adLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        // The card is shown for any loaded ad, before the check that this ad is the stored banner.
        this.cardView.setVisibility(View.VISIBLE);

        if (nativeBannerAd != null && nativeBannerAd == ad) {
            // Detaches the ad from any earlier view before it is bound to the new layout.
            nativeBannerAd.unregisterView();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // The layout is inflated with attachToRoot false and added by hand after the container
            // is cleared, so only one ad layout sits in it.
            layouts[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adLayout, false);
            this.adLayout.removeAllViews();
            this.adLayout.addView(layouts[0]);
            RelativeLayout adChoicesContainer = layouts[0].findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.context, this.nativeBannerAd, this.adLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            TextView titleView = layouts[0].findViewById(R.id.native_ad_title);
            TextView socialContextView = layouts[0].findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabelView = layouts[0].findViewById(R.id.native_ad_sponsored_label);
            MediaView mediaView = layouts[0].findViewById(R.id.native_icon_view);
            Button button = layouts[0].findViewById(R.id.native_ad_call_to_action);
            button.setText(this.nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            button.setVisibility(this.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            titleView.setText(this.nativeBannerAd.getAdvertiserName());
            socialContextView.setText(this.nativeBannerAd.getAdSocialContext());
            sponsoredLabelView.setText("Sponsored");
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(button);
            // Only the call-to-action button is in the clickable list; the media view is passed as
            // the icon.
            this.nativeBannerAd.registerViewForInteraction(layouts[0], mediaView, clickableViews);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        // GONE takes the card out of the layout, so a failed ad leaves no empty space.
        this.cardView.setVisibility(View.GONE);
    }
}
