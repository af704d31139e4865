/*
 * Supplies connection info for an ApiClientImpl: no bundle is ever given, and connectivity is read
 * from the owner's current connection on each call.
 */
package api.client;

import android.os.Bundle;

import remote.RemoteClient;

public final class ClientSessionCallbacks
    implements RemoteClient.ConnectionInfo
{

    public final ApiClientImpl owner;

    public ClientSessionCallbacks(ApiClientImpl clientsession)
    {
        owner = clientsession;
    }

    @Override
    public final Bundle getBundle()
    {
        return null;
    }

    @Override
    public final boolean isConnected()
    {
        ClientConnection connection = owner.connection;
        // A null connection counts as not connected.
        return connection != null && connection.isConnected();
    }
}
