/* Stand-in for the Google Mobile Ads step that makes a native ad loader for one ad unit. */
package adsinternal;

import android.content.Context;

public class AdLoaderBuilder {
    public final AdServices adServices;
    public final String adUnitId;

    public AdLoaderBuilder(AdServices adServices, Context context, String adUnitId, AdParams adParams) {
        this.adServices = adServices;
        this.adUnitId = adUnitId;
    }

    public NativeAdService build(Context context, boolean remote) {
        return new NativeAdService(adServices, context, adUnitId);
    }
}
