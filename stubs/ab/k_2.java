/* Short name the first commit calls for Google Mobile Ads' UnifiedNativeAd, with its getters' short names. */
package ab;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import xa.t_2;

public abstract class k_2 extends UnifiedNativeAd {
    public t_2 h() {
        return (t_2) getVideoController();
    }

    public String d() {
        return getHeadline();
    }

    public String b() {
        return getBody();
    }

    public String c() {
        return getCallToAction();
    }

    public String e() {
        return getPrice();
    }

    public String g() {
        return getStore();
    }

    public Double f() {
        return getStarRating();
    }

    public String a() {
        return getAdvertiser();
    }
}
