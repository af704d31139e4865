/* Stand-in for a Google Mobile Ads native ad image (icon or main image): its drawable. */
package adsinternal;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public final Drawable b_3;

    public NativeAdImage(Drawable drawable) {
        b_3 = drawable;
    }

    public Drawable a() {
        return b_3;
    }
}
