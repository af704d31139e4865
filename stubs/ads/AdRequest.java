/* Name ThankYouActivity and the splash screens call for Google Mobile Ads' AdRequest (Builder is its Builder). */
package ads;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(Builder builder) {
        super(builder);
    }
}
