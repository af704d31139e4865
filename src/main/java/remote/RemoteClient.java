/*
 * Declares no methods of its own and only groups ConnectionInfo, the two queries a client may make
 * of its connection.
 */
package remote;

import android.os.Bundle;

/**
 * A client talking to a remote service.
 */
public interface RemoteClient {

    /** What a remote client may ask about the connection it runs on. */
    interface ConnectionInfo {
        Bundle getBundle();

        boolean isConnected();
    }
}
