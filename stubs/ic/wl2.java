/* Short name the first commit calls for adsinternal.AdLoaderBuilder; b builds the loader builder as lm2. */
package ic;

import adsinternal.AdLoaderBuilder;
import adsinternal.NativeAdService;
import android.content.Context;

public class wl2 extends AdLoaderBuilder {
    public wl2(nl2 adServices, Context context, String adUnitId, fb_2 adapterCreator) {
        super(adServices, context, adUnitId, adapterCreator);
    }

    public NativeAdService b(Context context, boolean remote) {
        return new lm2(adServices, context, adUnitId);
    }
}
