package eldevex.free.cloudvideoconferencing.activity;

import ab.d_2;
import ab.k_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import eldevex.free.cloudvideoconferencing.R;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.signature.ObjectKey;

import androidx.appcompat.app.AppCompatActivity;

import listeners.DetailAdListener;
import listeners.DetailNativeAdLoadedListener;
import listeners.DetailVideoCallbacks;

import ic.al2;
import ic.am2;
import ic.fb_2;
import ic.io2;
import ic.j5_2;
import ic.lm2;
import ic.lo2;
import ic.nl2;
import ic.s5_2;
import ic.uk2;
import ic.wl2;
import ic.y2_2;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xa.e_2;
import xa.t_2;
import xa.u_2;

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
     * Fills a native ad layout from a loaded ad. The ad must be a j5_2, because its icon and image
     * list are read through that type directly.
     */
    public static void populateNativeAdView(ItemDetailActivity itemDetailActivity, k_2 nativeAd, UnifiedNativeAdView adView) {
        t_2 videoController = nativeAd.h();

        // Video callbacks are attached before the media or image view is chosen, so events from
        // the video controller reach this screen from the start.
        videoController.b(new DetailVideoCallbacks(itemDetailActivity));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video content, otherwise its first image.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // An ad without video must carry at least one image, since get(0) on an empty list
            // throws.
            mainImageView.setImageDrawable(((j5_2) nativeAd).b.get(0).a());
        }

        // Asset views are registered first because the getters used below return only the views
        // registered here.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // Optional assets are checked before they are displayed.
        j5_2 nativeAdImpl = (j5_2) nativeAd;
        if (nativeAdImpl.c == null) {
            // GONE removes the icon's space from the layout, while the other optional assets use
            // INVISIBLE and keep their place.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view is registered and filled.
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
        Preconditions.checkNotNull(this, "context cannot be null");
        nl2 clientApi = am2.j.b;
        fb_2 adapterCreator = new fb_2();
        // The listeners and options have to be attached before K4() builds the loader. Each
        // RemoteException is logged and the next step still runs.
        lm2 adLoaderBuilder = (lm2) new wl2(clientApi, this, adUnitId, adapterCreator).b(this, false);
        DetailNativeAdLoadedListener nativeAdLoadedListener = new DetailNativeAdLoadedListener(this, adContainer);
        try {
            adLoaderBuilder.W3(new s5_2(nativeAdLoadedListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        u_2 videoOptions = new u_2.a().a();
        d_2.a nativeAdOptionsBuilder = new d_2.a();
        nativeAdOptionsBuilder.e = videoOptions;
        d_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.q1(new y2_2(nativeAdOptions));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }
        DetailAdListener adListener = new DetailAdListener(this, adCard);
        try {
            adLoaderBuilder.W6(new uk2(adListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        e_2 adLoader;
        try {
            adLoader = new e_2(this, adLoaderBuilder.K4());
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to build AdLoader.", e);
            adLoader = null;
        }
        lo2 adRequestBuilder = new lo2();
        adRequestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        io2 adRequest = new io2(adRequestBuilder);
        try {
            if (adLoader != null)
                adLoader.b.e1(al2.a(adLoader.a_4, adRequest));
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to load ad.", e);
        }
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
        // The night-mode bits of uiMode: UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_UNDEFINED.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Key signature = new ObjectKey(Arrays.asList(nightMode, versionKey));
        gifRequest.apply(new RequestOptions().signature(signature)).into(gifView);
        titleView = findViewById(R.id.itemdetailtitle);
        StringBuffer stringBuffer = new StringBuffer();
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
        finish();
    }
}
