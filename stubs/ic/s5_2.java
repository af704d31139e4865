/* Short name the first commit calls for adsinternal.NativeAdCallbackWrapper. */
package ic;

import adsinternal.NativeAdCallbackWrapper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class s5_2 extends NativeAdCallbackWrapper {
    public s5_2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        super(listener);
    }
}
