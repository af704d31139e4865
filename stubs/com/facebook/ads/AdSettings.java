/*
 * Stand-in for Facebook Audience Network's AdSettings: the test devices. While one is added, a
 * load is answered with a plain test ad; otherwise every load gets no fill.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceHash) {
        // Any hash enables test ads here, on any device.
        testDevices.add(deviceHash);
    }

    static boolean isTestMode() {
        return !testDevices.isEmpty();
    }
}
