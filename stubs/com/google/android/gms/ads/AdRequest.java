/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder. A request that names a test
 * device is answered with a plain test ad; any other gets no fill (see adsinternal.AdServices).
 */
package com.google.android.gms.ads;

import adsinternal.AdRequestData;
import adsinternal.RequestConfig;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final AdRequestData data;

    public AdRequest(Builder builder) {
        data = new AdRequestData(builder.config);
    }

    public static class Builder {
        public final RequestConfig config = new RequestConfig();

        public Builder addTestDevice(String deviceId) {
            config.testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
