/* Short name the first commit calls for adsinternal.NativeAdOptionsWrapper. */
package ic;

import adsinternal.NativeAdOptionsWrapper;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class y2_2 extends NativeAdOptionsWrapper {
    public y2_2(NativeAdOptions options) {
        super(options);
    }
}
