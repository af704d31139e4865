/* Stand-in for Google Mobile Ads' NativeAd: here only its Image, an icon or main image of a native ad. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
