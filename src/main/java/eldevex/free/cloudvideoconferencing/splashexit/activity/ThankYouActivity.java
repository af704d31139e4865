package eldevex.free.cloudvideoconferencing.splashexit.activity;

import adformats.NativeAdOptions;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eldevex.free.cloudvideoconferencing.R;

import base.BaseActivity;

import adsinternal.AdRequestBuilder;
import adsinternal.AdParams;
import adsinternal.AdListenerWrapper;
import adsinternal.AdRequestData;
import adsinternal.AdServices;
import adsinternal.MobileAdsCore;
import adsinternal.NativeAdCallbackWrapper;
import adsinternal.NativeAdOptionsWrapper;
import adsinternal.NativeAdService;
import adsinternal.AdLoaderBuilder;
import adsinternal.RequestConfig;

import adsutil.AdsUtils;
import callbacks.GoogleNativeListener;
import callbacks.NativeAdListener;
import callbacks.NoClickListener;
import callbacks.RateClickListener;
import callbacks.YesClickListener;

import ads.AdLoader;
import ads.VideoOptions;

/**
 * Final screen with a native ad and yes, no and rate images. Back presses are ignored.
 */
public class ThankYouActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public ImageView yesButton, noButton, rateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_thank_you);
        // FLAG_FULLSCREEN is added after the layout has been set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout cardLayout = this.findViewById(R.id.cv_native_ad);
        LinearLayout linearLayout = this.findViewById(R.id.native_ad_container);
        String id = getString(R.string.admob_native);
        AdsUtils.checkNotNull(this, "context cannot be null");
        AdServices adServices = MobileAdsCore.instance.adServices;
        AdParams adParams = new AdParams();
        // Each setter below can throw RemoteException. Each one is caught on its own, so a failure
        // in one step does not stop the steps after it.
        NativeAdService nativeAdService = new AdLoaderBuilder(adServices, this, id, adParams).build(this, false);
        try {
            nativeAdService.setNativeListener(new NativeAdCallbackWrapper(new GoogleNativeListener(this, linearLayout)));
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to add google native ad listener", e);
        }
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        // VideoOptions built with the builder's defaults.
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            nativeAdService.setNativeOptions(new NativeAdOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to specify native ad options", e);
        }
        try {
            nativeAdService.setAdListener(new AdListenerWrapper(new NativeAdListener(this, cardLayout)));
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to set AdListener.", e);
        }
        AdLoader adLoader = null;
        try {
            // If build() throws, adLoader keeps its null value.
            adLoader = new AdLoader(this, nativeAdService.build());
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to build AdLoader.", e);
        }
        // Request with a registered test device
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData request = new AdRequestData(requestConfig);
        try {
            if (adLoader != null)
                adLoader.adLoaderImpl.loadAd(AdRequestBuilder.build(adLoader.context, request));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to load ad.", e);
        }
        // The buttons are wired after the ad request has been issued.
        this.noButton = findViewById(R.id.iv_no);
        this.yesButton = findViewById(R.id.iv_yes);
        this.rateButton = findViewById(R.id.iv_rate);
        this.rateButton.setOnClickListener(new RateClickListener(this));
        this.noButton.setOnClickListener(new NoClickListener(this));
        this.yesButton.setOnClickListener(new YesClickListener(this));
    }

    @Override
    public void onBackPressed() {
    }

}
