/* Short name the first commit calls for adsinternal.AdListenerWrapper. */
package ic;

import adsinternal.AdListenerWrapper;

import com.google.android.gms.ads.AdListener;

public class uk2 extends AdListenerWrapper {
    public uk2(AdListener listener) {
        super(listener);
    }
}
