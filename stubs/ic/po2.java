/*
 * Stand-in for the Google Mobile Ads start-up (MobileAds.initialize): f() is the one instance,
 * c(...) starts the SDK once and reports the status on the main looper.
 */
package ic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class po2 {
    private static final po2 instance = new po2();
    private cb.b status;

    public static po2 f() {
        return instance;
    }

    public void c(Context context, String applicationCode, final cb.c_2 listener) {
        if (status == null) {
            status = new cb.b();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a(status);
                }
            });
        }
    }
}
