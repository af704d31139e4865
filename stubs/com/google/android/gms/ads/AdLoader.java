/* Stand-in for Google Mobile Ads' AdLoader: the context and the loader that requests native ads. */
package com.google.android.gms.ads;

import adsinternal.AdLoaderImpl;
import android.content.Context;

public class AdLoader {
    public final Context context;
    public final AdLoaderImpl adLoaderImpl;

    public AdLoader(Context context, AdLoaderImpl adLoaderImpl) {
        this.context = context;
        this.adLoaderImpl = adLoaderImpl;
    }
}
