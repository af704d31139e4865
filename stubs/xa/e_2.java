/* Short name the first commit calls for Google Mobile Ads' AdLoader; a_4 is its context, b its loader. */
package xa;

import adsinternal.AdLoaderImpl;
import android.content.Context;

import com.google.android.gms.ads.AdLoader;

public class e_2 extends AdLoader {
    public final Context a_4;
    public final AdLoaderImpl b;

    public e_2(Context context, AdLoaderImpl adLoaderImpl) {
        super(context, adLoaderImpl);
        a_4 = context;
        b = adLoaderImpl;
    }
}
