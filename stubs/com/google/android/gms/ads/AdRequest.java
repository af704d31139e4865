/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder. A request that names a test
 * device is answered with a plain test ad; any other gets no fill.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    final List<String> testDevices;

    protected AdRequest(Builder builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }

    /** The stand-in's own check: does the request name a test device (and so get a test ad)? */
    public boolean namesTestDevice() {
        // The real SDK can fill requests that name no test device, but here they never are.
        return !testDevices.isEmpty();
    }

    public static class Builder {
        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
