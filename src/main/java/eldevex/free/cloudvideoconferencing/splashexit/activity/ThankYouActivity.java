/*
 * Shows the final full-screen thank-you screen with yes, no and rate buttons, each handled by its
 * own listener class that receives this activity. It also requests one AdMob unified native ad.
 * GoogleNativeListener gets the inner container for the loaded ad, and NativeAdListener gets the
 * outer card for load events. The back key is swallowed.
 */
package eldevex.free.cloudvideoconferencing.splashexit.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eldevex.free.cloudvideoconferencing.R;

import base.BaseActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import callbacks.GoogleNativeListener;
import callbacks.NativeAdListener;
import callbacks.NoClickListener;
import callbacks.RateClickListener;
import callbacks.YesClickListener;

public class ThankYouActivity extends BaseActivity {

    public ImageView yesButton, noButton, rateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_thank_you);
        // FLAG_FULLSCREEN is added after the layout has been set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout adCard = this.findViewById(R.id.cv_native_ad);
        LinearLayout adContainer = this.findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
        adLoaderBuilder.forUnifiedNativeAd(new GoogleNativeListener(this, adContainer));
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        // VideoOptions keep their defaults. They reach the request only through the
        // NativeAdOptions set on the builder.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        adLoaderBuilder.withAdListener(new NativeAdListener(this, adCard));
        // Both listeners and the options are set before build, so the built loader carries all of
        // them.
        AdLoader adLoader = adLoaderBuilder.build();
        // Request with a registered test device
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = requestBuilder.build();
        adLoader.loadAd(request);
        this.noButton = findViewById(R.id.iv_no);
        this.yesButton = findViewById(R.id.iv_yes);
        this.rateButton = findViewById(R.id.iv_rate);
        // Each button listener receives this activity as its context.
        this.rateButton.setOnClickListener(new RateClickListener(this));
        this.noButton.setOnClickListener(new NoClickListener(this));
        this.yesButton.setOnClickListener(new YesClickListener(this));
    }

    @Override
    public void onBackPressed() {
    }

}
