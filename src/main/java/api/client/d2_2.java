package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import api.Api;
import api.ApiClient;

/**
 * The callbacks one API client is built with; they pass its reports on to the connection (f).
 */
public final class d2_2 implements ApiClient.ConnectionStateListener, ApiClient.ConnectionFailedListener {
    public final Api<?> api;
    public final boolean optional;
    public f2_2 f;

    public d2_2(Api<?> api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }

    @Override
    public void onConnected(Bundle bundle) {
        f.S(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        f.L(cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        f.p0(result, api, optional);
    }
}
