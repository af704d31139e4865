/*
 * Stand-in for Google Mobile Ads' MobileAds: initialize(...) starts the SDK once and reports the
 * status on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static InitializationStatus status;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (status == null) {
            // The status lists no adapters, where the real SDK reports each adapter's state.
            status = new InitializationStatus() {
            };
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete(status);
                }
            });
        }
    }
}
