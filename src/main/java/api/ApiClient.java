/*
 * Declares the two listener types a client reports its connection through: one for connected and
 * suspended, one for failure with a ConnectionResult. ApiClient itself holds no state.
 */
package api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client of several APIs over one connection; results of its calls are tied to it.
 */
public abstract class ApiClient {

    /** Told when the connection is up or suspended. */
    public interface ConnectionStateListener {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    /** Told when the connection failed. */
    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
