/* Stand-in for the Google Mobile Ads wrapper that carries a native ad loaded listener to the loader. */
package adsinternal;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdCallbackWrapper {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdCallbackWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
