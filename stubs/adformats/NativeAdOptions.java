/* Name ThankYouActivity and the splash screens call for Google Mobile Ads' NativeAdOptions (formats). */
package adformats;

public class NativeAdOptions extends com.google.android.gms.ads.formats.NativeAdOptions {
    NativeAdOptions(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.google.android.gms.ads.formats.NativeAdOptions.Builder {
        @Override
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
