/* Short name the first commit calls for Google Mobile Ads' AdRequest; a is its Builder. */
package xa;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {
    public f_2(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
    }
}
