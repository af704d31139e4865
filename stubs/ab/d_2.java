/* Short name the first commit calls for Google Mobile Ads' NativeAdOptions; a is its Builder (e: the video options). */
package ab;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class d_2 extends NativeAdOptions {
    d_2(a builder) {
        super(builder);
    }

    public static class a extends NativeAdOptions.Builder {
        public VideoOptions e;

        public d_2 a() {
            videoOptions = e;
            return new d_2(this);
        }
    }
}
