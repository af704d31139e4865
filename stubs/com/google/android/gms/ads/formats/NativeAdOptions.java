/* Stand-in for Google Mobile Ads' NativeAdOptions: the video options a native ad loader uses. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;

    protected NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
    }

    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
