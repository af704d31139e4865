/*
 * Holds the shared state of a two-part connection under one lock. Each part's reporter writes its
 * result here and calls checkCompletion, which fires the outer callbacks only once both results
 * exist. retrying decides where a suspension goes.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;

/**
 * A connection made of two: the API connection (reporting to ApiConnectionCallbacks into lastResult) and
 * the sign-in connection (reporting to SignInCallbacks into connectionResult and
 * connectionBundle). Once both have reported, callbacks hear the outcome.
 */
public final class ConnectionClient {
    public final Lock lock;
    public final ConnectionCallbacks callbacks;
    public final ConnectionState connectedState;
    public final ConnectionState connectingState;
    public ConnectionResult lastResult;
    public ConnectionResult connectionResult;
    public Bundle connectionBundle;
    public boolean retrying;

    public ConnectionClient(Lock lock, ConnectionCallbacks callbacks, ConnectionState connectedState, ConnectionState connectingState) {
        this.lock = lock;
        this.callbacks = callbacks;
        this.connectedState = connectedState;
        this.connectingState = connectingState;
    }

    /** Reports connected when both succeeded, else the first failure; nothing until both reported. */
    public static void checkCompletion(ConnectionClient client) {
        // Either result still null means that part has not reported yet, so nothing is reported.
        if (client.lastResult == null || client.connectionResult == null) {
            return;
        }
        if (client.lastResult.isSuccess() && client.connectionResult.isSuccess()) {
            client.callbacks.onConnected(client.connectionBundle);
        } else {
            // The API part's failure takes precedence: if both failed, lastResult is reported; if
            // only the sign-in part failed, connectionResult is.
            client.callbacks.onConnectionFailed(client.lastResult.isSuccess() ? client.connectionResult : client.lastResult);
        }
    }
}
