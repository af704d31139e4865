/*
 * Is implemented by ApiClientImpl and ApiConnectionCallbacks; the flag on a suspension is only
 * passed through to the outer callbacks.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told how a connection went: connected, failed or suspended.
 */
public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult result);

    void onConnectionSuspended(int cause, boolean flag);
}
