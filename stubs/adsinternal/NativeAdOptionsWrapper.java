/* Stand-in for the Google Mobile Ads wrapper that carries native ad options to the loader. */
package adsinternal;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class NativeAdOptionsWrapper {
    public final NativeAdOptions options;

    public NativeAdOptionsWrapper(NativeAdOptions options) {
        this.options = options;
    }
}
