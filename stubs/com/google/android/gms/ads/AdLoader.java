/*
 * Stand-in for Google Mobile Ads' AdLoader and its Builder: a native ad loader for one ad unit,
 * with the loaded-ad listener, the options and the AdListener. loadAd answers on the main looper:
 * a request naming a test device gets one plain test ad (to the native ad listener), any other
 * gets no fill (the AdListener's onAdFailedToLoad).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.internal.NativeAdImage;
import com.google.android.gms.ads.internal.UnifiedNativeAdImpl;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No ad server is asked, unlike the real loader. A request naming a test device
                // gets a made-up ad with fixed text and colours, and any other gets no fill.
                UnifiedNativeAd ad = testAd(builder.adUnitId, request);
                if (ad != null && builder.nativeListener != null) {
                    builder.nativeListener.onUnifiedNativeAdLoaded(ad);
                } else if (ad == null && builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }

    private static UnifiedNativeAd testAd(String adUnitId, AdRequest request) {
        if (!request.namesTestDevice()) {
            return null;
        }
        UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl("Test Ad",
                "Test ad for device " + request.testDevices.get(0) + " on ad unit " + adUnitId, "Open",
                Collections.<NativeAd.Image>singletonList(new NativeAdImage(new ColorDrawable(0xFF1565C0))),
                new NativeAdImage(new ColorDrawable(0xFFFF6F00)), new VideoController(false));
        ad.advertiser = "Test advertiser";
        return ad;
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        /**
         * Stored but never read here, where the real loader applies these options to the ads it
         * requests.
         */
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            Preconditions.checkNotNull(context, "context cannot be null");
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
