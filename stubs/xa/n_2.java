/* Short name the first commit calls for Google Mobile Ads' InterstitialAd, with its members' short names. */
package xa;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class n_2 extends InterstitialAd {
    public n_2(Context context) {
        super(context);
    }

    public void d(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void b(f_2 request) {
        loadAd(request);
    }

    public void c(AdListener listener) {
        setAdListener(listener);
    }

    public boolean a() {
        return isLoaded();
    }

    public void f() {
        show();
    }
}
