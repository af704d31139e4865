/* Name ThankYouActivity and the splash screens call for Google Mobile Ads' InterstitialAd. */
package ads;

import android.content.Context;

public class InterstitialAd extends com.google.android.gms.ads.InterstitialAd {
    public InterstitialAd(Context context) {
        super(context);
    }
}
