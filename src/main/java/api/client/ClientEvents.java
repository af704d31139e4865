/*
 * Is fed by ClientCallbacks; optional says whether the failing API may fail without ending the
 * connection.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import api.Api;

/**
 * Receives what the API clients report: suspended, connected, failed.
 */
public interface ClientEvents {
    void onClientSuspended(int cause);

    void onClientConnected(Bundle bundle);

    void onClientFailed(ConnectionResult connectionResult, Api<?> api, boolean optional);
}
