package api.client;

import android.os.Bundle;

import remote.RemoteClient;

public final class ClientSessionCallbacks
    implements RemoteClient.ConnectionInfo
{

    public final l0_2 owner;

    public ClientSessionCallbacks(l0_2 clientsession)
    {
        owner = clientsession;
    }

    @Override
    public final Bundle getBundle()
    {
        // Always returns no bundle.
        return null;
    }

    @Override
    public final boolean isConnected()
    {
        // Reports false while no connection exists.
        e1_2 connection = owner.connection;
        return connection != null && connection.c();
    }
}
