/* Name ThankYouActivity and the splash screens call for Google Mobile Ads' AdLoader. */
package ads;

import adsinternal.AdLoaderImpl;
import android.content.Context;

public class AdLoader extends com.google.android.gms.ads.AdLoader {
    public AdLoader(Context context, AdLoaderImpl adLoaderImpl) {
        super(context, adLoaderImpl);
    }
}
