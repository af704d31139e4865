/*
 * State used before a connection exists. connect replaces the manager's state with a new
 * ConnectionAttempt and starts it. Direct requests are queued on the client's pending calls, and
 * plain dispatch throws.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

import api.Api;

public final class ConnectingState
    implements ConnectionState
{

    public final ClientConnectionManager manager;

    public ConnectingState(ClientConnectionManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void connect()
    {
        // The swap and start happen under the manager lock, and signalAll wakes threads waiting on
        // the manager's condition for the state to change.
        manager.lock.lock();
        try
        {
            manager.state = new ConnectionAttempt(manager, manager.clientSettings, manager.optionalApis, manager.availability, manager.clientBuilder, manager.lock, manager.context);
            // onStart is called on the new ConnectionAttempt, not on this state.
            manager.state.onStart();
            manager.condition.signalAll();
        }
        finally
        {
            manager.lock.unlock();
        }
    }

    @Override
    public final boolean disconnect()
    {
        // disconnect reports success without changing any state.
        return true;
    }

    @Override
    public final <A extends Api.BaseClient, T extends ApiRequest<? extends Result, A>> T dispatch(T request)
    {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final <A extends Api.BaseClient, R extends Result, T extends ApiRequest<R, A>> T dispatchDirect(T request)
    {
        // Queued requests wait in pendingCalls instead of running.
        manager.client.pendingCalls.add(request);
        return request;
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
    }

    @Override
    public final void onConnectionSuspended(int cause)
    {
    }

    @Override
    public final void onStart()
    {
        // Every client is disconnected and the scopes are cleared, so nothing carries over from an
        // earlier connection.
        for(Api.Client apiClient : manager.clients.values())
        {
            apiClient.disconnect();
        }

        manager.client.scopes = Collections.emptySet();
    }

    @Override
    public final void setFailedResult(ConnectionResult result, Api<?> api, boolean flag)
    {
    }
}
