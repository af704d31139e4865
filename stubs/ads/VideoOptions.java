/* Name ThankYouActivity and the splash screens call for Google Mobile Ads' VideoOptions. */
package ads;

public class VideoOptions extends com.google.android.gms.ads.VideoOptions {
    VideoOptions(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.google.android.gms.ads.VideoOptions.Builder {
        @Override
        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
