/*
 * Stand-in for Google Mobile Ads' native ad implementation: the one UnifiedNativeAd class (the
 * callers read its image list b and icon c directly). AdServices builds the test ad with it.
 */
package ic;

import adsinternal.NativeAdImage;
import ab.k_2;
import xa.t_2;

import java.util.List;

public class j5_2 extends k_2 {
    public final String headline, body, callToAction;
    public final List<NativeAdImage> b;
    public final NativeAdImage c;
    public final t_2 videoController;
    public String price, store, advertiser;
    public Double starRating;

    public j5_2(String headline, String body, String callToAction, List<NativeAdImage> images, NativeAdImage icon,
                t_2 videoController) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.b = images;
        this.c = icon;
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
    public t_2 getVideoController() {
        return videoController;
    }
}
