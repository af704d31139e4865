/* Stand-in for the Google Mobile Ads helpers ThankYouActivity calls: a null check and the SDK's logs. */
package adsutil;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public class AdsUtils {
    public static void checkNotNull(Object value, String message) {
        Preconditions.checkNotNull(value, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
