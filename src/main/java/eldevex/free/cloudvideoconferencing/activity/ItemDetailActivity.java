package eldevex.free.cloudvideoconferencing.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.cloudvideoconferencing.R;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.signature.ObjectKey;

import androidx.appcompat.app.AppCompatActivity;

import listeners.DetailAdListener;
import listeners.DetailNativeAdLoadedListener;
import listeners.DetailVideoCallbacks;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.request.RequestOptions;

public class ItemDetailActivity extends AppCompatActivity {

    /** The app-version key of each package, shared by every GIF request in the process. */
    static final ConcurrentMap<String, Key> VERSION_KEYS = new ConcurrentHashMap<>();

    public String title;
    public String description;
    public ImageView gifView;
    public TextView descriptionView;
    public TextView titleView;
    public ImageView backButton;

    /**
     * Fills a native ad layout from a loaded ad.
     */
    public static void populateNativeAdView(ItemDetailActivity itemDetailActivity, UnifiedNativeAd _nativeAd, UnifiedNativeAdView _adView) {
        VideoController videoController = _nativeAd.getVideoController();

        // Video callbacks are attached before the media or image view is chosen, so events from
        // the video controller reach this screen from the start.
        videoController.setVideoLifecycleCallbacks(new DetailVideoCallbacks(itemDetailActivity));

        MediaView mediaView = _adView.findViewById(R.id.ad_media);
        ImageView mainImageView = _adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video content, otherwise its first image.
        if (videoController.hasVideoContent()) {
            _adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            _adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // An ad without video must carry at least one image, since get(0) on an empty list
            // throws.
            mainImageView.setImageDrawable(_nativeAd.getImages().get(0).getDrawable());
        }

        // Asset views are registered first because the getters used below return only the views
        // registered here.
        _adView.setHeadlineView(_adView.findViewById(R.id.ad_headline));
        _adView.setBodyView(_adView.findViewById(R.id.ad_body));
        _adView.setCallToActionView(_adView.findViewById(R.id.ad_call_to_action));
        _adView.setIconView(_adView.findViewById(R.id.ad_app_icon));
        _adView.setPriceView(_adView.findViewById(R.id.ad_price));
        _adView.setStarRatingView(_adView.findViewById(R.id.ad_stars));
        _adView.setStoreView(_adView.findViewById(R.id.ad_store));
        _adView.setAdvertiserView(_adView.findViewById(R.id.ad_advertiser));

        ((TextView) _adView.getHeadlineView()).setText(_nativeAd.getHeadline());
        ((TextView) _adView.getBodyView()).setText(_nativeAd.getBody());
        ((Button) _adView.getCallToActionView()).setText(_nativeAd.getCallToAction());

        // Optional assets are checked before they are displayed.
        if (_nativeAd.getIcon() == null) {
            // GONE removes the icon's space from the layout, while the other optional assets use
            // INVISIBLE and keep their place.
            _adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) _adView.getIconView()).setImageDrawable(_nativeAd.getIcon().getDrawable());
            _adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (_nativeAd.getPrice() == null) {
            _adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            _adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) _adView.getPriceView()).setText(_nativeAd.getPrice());
        }

        if (_nativeAd.getStore() == null) {
            _adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            _adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) _adView.getStoreView()).setText(_nativeAd.getStore());
        }

        if (_nativeAd.getStarRating() == null) {
            _adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) _adView.getStarRatingView()).setRating(_nativeAd.getStarRating().floatValue());
            _adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (_nativeAd.getAdvertiser() == null) {
            _adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) _adView.getAdvertiserView()).setText(_nativeAd.getAdvertiser());
            _adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view is registered and filled.
        _adView.setNativeAd(_nativeAd);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_item_detail);
        gifView = findViewById(R.id.ivQueGif);
        LinearLayout linearLayout = findViewById(R.id.cv_native_ad);
        LinearLayout linearLayout2 = findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);
        // The listeners and options have to be attached before build() builds the loader.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
        DetailNativeAdLoadedListener nativeAdLoadedListener = new DetailNativeAdLoadedListener(this, linearLayout2);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        DetailAdListener adListener = new DetailAdListener(this, linearLayout);
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest adRequest = adRequestBuilder.build();
        adLoader.loadAd(adRequest);
        // ItemListActivity always supplies both extras as strings. A missing title would fail at
        // the matcher below.
        this.description = getIntent().getExtras().getString("description");
        this.title = getIntent().getExtras().getString("title");
        this.descriptionView = findViewById(R.id.itemdetaildescription);
        this.backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        RequestBuilder<GifDrawable> gifRequest = requestBuilder.load(R.raw.quegif);

        // Signature from the app version and the night mode, so the cached GIF is refreshed when either changes.
        Context context = this;
        String packageName = context.getPackageName();
        // putIfAbsent keeps whichever key was stored first, so every request in the process shares
        // one version key per package.
        Key versionKey = VERSION_KEYS.get(packageName);
        if (versionKey == null) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        new StringBuilder("Cannot resolve info for").append(context.getPackageName()).toString(), e);
            }
            // If the package info cannot be read, a random UUID takes its place. Each process run
            // then gets its own key, and entries cached under an earlier key are not reused.
            String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
            versionKey = new ObjectKey(version);
            Key existingKey = VERSION_KEYS.putIfAbsent(packageName, versionKey);
            if (existingKey != null) {
                versionKey = existingKey;
            }
        }
        // 0x30 masks the night-mode bits of uiMode: 0x10 for day, 0x20 for night, 0x00 when
        // undefined.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        Key signature = new ObjectKey(Arrays.asList(nightMode, versionKey));
        gifRequest.apply(new RequestOptions().signature(signature)).into(gifView);
        titleView = findViewById(R.id.itemdetailtitle);
        StringBuffer stringBuffer = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", 2).matcher(this.title);
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        String titleCased = matcher.appendTail(stringBuffer).toString();
        titleView.setText(titleCased);
        descriptionView.setText(this.description);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
