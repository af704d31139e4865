/*
 * Stand-in for the Google Mobile Ads service that answers native ad requests. A request that
 * names a test device gets one plain test ad built from the request; any other gets no fill.
 */
package adsinternal;

import android.graphics.drawable.ColorDrawable;

import java.util.Collections;

import ic.j5_2;
import xa.t_2;

public class AdServices {
    public j5_2 loadNativeAd(String adUnitId, AdRequestData request) {
        if (!request.namesTestDevice()) {
            return null;
        }
        j5_2 ad = new j5_2("Test Ad", "Test ad for device " + request.testDevices.get(0) + " on ad unit " + adUnitId,
                "Open", Collections.singletonList(new NativeAdImage(new ColorDrawable(0xFF1565C0))),
                new NativeAdImage(new ColorDrawable(0xFFFF6F00)), new t_2(false));
        ad.advertiser = "Test advertiser";
        return ad;
    }
}
