/*
 * Stand-in for Google Mobile Ads' native ad implementation: the one UnifiedNativeAd class.
 * AdLoader builds the test ad with it.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

public class UnifiedNativeAdImpl extends UnifiedNativeAd {
    public final String headline, body, callToAction;
    public final List<NativeAd.Image> images;
    public final NativeAd.Image icon;
    public final VideoController videoController;
    public String price, store, advertiser;
    public Double starRating;

    public UnifiedNativeAdImpl(String headline, String body, String callToAction, List<NativeAd.Image> images,
                               NativeAd.Image icon, VideoController videoController) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
        this.icon = icon;
        this.videoController = videoController;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public List<NativeAd.Image> getImages() {
        return images;
    }

    @Override
    public NativeAd.Image getIcon() {
        return icon;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }
}
