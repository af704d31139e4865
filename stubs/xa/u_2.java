/* Short name the first commit calls for Google Mobile Ads' VideoOptions; a is its Builder. */
package xa;

import com.google.android.gms.ads.VideoOptions;

public class u_2 extends VideoOptions {
    u_2(a builder) {
        super(builder);
    }

    public static class a extends VideoOptions.Builder {
        public u_2 a() {
            return new u_2(this);
        }
    }
}
