/*
 * Passes a client's listener reports on to ClientEvents. On failure it adds which API failed and
 * whether that API was optional, so the receiver can decide whether the whole connection fails.
 * events must be set before the client reports, or the first report throws NullPointerException.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import api.Api;
import api.ApiClient;

/**
 * The callbacks one API client is built with; they pass its reports on to the connection
 * (events).
 */
public final class ClientCallbacks implements ApiClient.ConnectionStateListener, ApiClient.ConnectionFailedListener {
    public final Api<?> api;
    public final boolean optional;
    public ClientEvents events;

    public ClientCallbacks(Api<?> api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }

    @Override
    public void onConnected(Bundle bundle) {
        events.onClientConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        events.onClientSuspended(cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        events.onClientFailed(result, api, optional);
    }
}
