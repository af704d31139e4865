package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import api.Api;

/**
 * Receives what the API clients report: suspended (L), connected (S), failed (p0).
 */
public interface f2_2 {
    void L(int cause);

    void S(Bundle bundle);

    void p0(ConnectionResult connectionResult, Api<?> api, boolean optional);
}
