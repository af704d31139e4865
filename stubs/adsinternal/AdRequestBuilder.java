/* Stand-in for the Google Mobile Ads step that readies a request for the ad loader. */
package adsinternal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public class AdRequestBuilder {
    public static AdRequestData build(Context context, AdRequestData request) {
        Preconditions.checkNotNull(context, "context cannot be null");
        return request;
    }
}
