package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives what the API clients report: suspended (L), connected (S), failed (p0).
 */
public interface f2_2 {
    void L(int cause);

    void S(Bundle bundle);

    void p0(ConnectionResult connectionResult, wb.a<?> api, boolean optional);
}
