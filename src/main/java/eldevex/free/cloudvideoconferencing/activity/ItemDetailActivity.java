/*
 * Shows one help topic on its own screen: the title turned into title case, the description text,
 * an animated GIF and a native ad that loads in the background. onCreate sends the ad request
 * before it reads the intent extras. The result therefore comes back later through the listener
 * objects, which are given this activity and the ad layouts. populateNativeAdView is static and
 * takes the activity, the ad and its view, so a loaded-ad callback can fill the layout from
 * outside the instance.
 */
package eldevex.free.cloudvideoconferencing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.cloudvideoconferencing.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.DetailAdListener;
import listeners.DetailNativeAdLoadedListener;
import listeners.DetailVideoCallbacks;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ItemDetailActivity extends AppCompatActivity {

    /**
     * Both strings come from the intent extras read in onCreate. Like the view fields below, they
     * are public, so listener classes that hold the activity can reach them.
     */
    public String title;
    public String description;
    public ImageView gifView;
    public TextView descriptionView;
    public TextView titleView;
    public ImageView backButton;

    /**
     * Fills a native ad layout from a loaded ad.
     */
    public static void populateNativeAdView(ItemDetailActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The controller is asked once, through hasVideoContent, which media view to use. The
        // video lifecycle callbacks are built with a reference to this activity.
        VideoController videoController = nativeAd.getVideoController();

        videoController.setVideoLifecycleCallbacks(new DetailVideoCallbacks(activity));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video content, otherwise its first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // This branch uses only the first image and needs the ad to supply at least one image,
            // since get(0) throws IndexOutOfBoundsException on an empty list.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // Each asset view is registered before the getters below read it back. If an id is missing
        // from the ad layout, that getter returns null and the call on it throws.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are checked before they are displayed.
        if (nativeAd.getIcon() == null) {
            // GONE takes the icon out of the layout. The other optional assets use INVISIBLE and
            // keep their space, so the rest of the card does not shift when they are absent.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled, so the ad is bound
        // to a fully populated layout.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_item_detail);
        gifView = findViewById(R.id.ivQueGif);
        LinearLayout adCard = findViewById(R.id.cv_native_ad);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);
        // The listeners and options have to be attached before build() builds the loader.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
        // The loaded-ad listener receives the inner native_ad_container. The ad listener below
        // receives the outer cv_native_ad card.
        DetailNativeAdLoadedListener nativeAdLoadedListener = new DetailNativeAdLoadedListener(this, adContainer);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        // Default video options, wrapped in native ad options, are the only setting the loader
        // gets beyond its two listeners.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        DetailAdListener adListener = new DetailAdListener(this, adCard);
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest adRequest = adRequestBuilder.build();
        // loadAd returns at once. The ad arrives through the listeners at some later time,
        // possibly after the title and description below are already shown.
        adLoader.loadAd(adRequest);
        // The launching intent must carry extras with both keys, as ItemListActivity's click
        // handler provides. Without extras getExtras() returns null, and a missing title reaches
        // the matcher as null.
        this.description = getIntent().getExtras().getString("description");
        this.title = getIntent().getExtras().getString("title");
        this.descriptionView = findViewById(R.id.itemdetaildescription);
        this.backButton = findViewById(R.id.ivBack);
        // The back arrow goes through onBackPressed, which this class overrides to call finish().
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // load(Integer) signs a resource with the app version and the night mode, so the cached GIF is refreshed when either changes.
        Glide.with(this).asGif().load(R.raw.quegif).into(gifView);
        titleView = findViewById(R.id.itemdetailtitle);
        StringBuffer stringBuffer = new StringBuffer();
        // Each run of letters is one match: its first letter is upper-cased and the rest
        // lower-cased, while spaces, digits and punctuation are copied through unchanged by
        // appendReplacement and appendTail. For example, "what is Video call" becomes "What Is
        // Video Call". The replacement holds only letters, so no $ or backslash can be read as a
        // group reference.
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(this.title);
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        String titleCased = matcher.appendTail(stringBuffer).toString();
        titleView.setText(titleCased);
        descriptionView.setText(this.description);
    }

    @Override
    public void onBackPressed() {
        // finish() closes only this activity, which returns the user to the screen that started
        // it.
        finish();
    }
}
