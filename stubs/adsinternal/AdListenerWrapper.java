/* Stand-in for the Google Mobile Ads wrapper that carries an AdListener to the loader. */
package adsinternal;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
