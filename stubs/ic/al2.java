/* Short name the first commit calls for adsinternal.AdRequestBuilder (readies a request for the loader). */
package ic;

import adsinternal.AdRequestBuilder;
import adsinternal.AdRequestData;
import android.content.Context;

public class al2 extends AdRequestBuilder {
    public static AdRequestData a(Context context, AdRequestData request) {
        return build(context, request);
    }
}
