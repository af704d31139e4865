/* Stand-in for Google Mobile Ads' VideoOptions (built with the defaults; no video is played here). */
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions(Builder builder) {
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
