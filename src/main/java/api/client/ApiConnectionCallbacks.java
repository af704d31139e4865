/*
 * Turns the API connection's reports into updates of the shared ConnectionClient, always under its
 * lock. Connected and failed both set lastResult and ask checkCompletion whether the sign-in side
 * has reported too. Suspensions are routed by the retrying flag.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callbacks for the connected client. Each handler updates lastResult under client.lock.
 */
public final class ApiConnectionCallbacks
    implements ConnectionCallbacks
{

    public final ConnectionClient client;

    public ApiConnectionCallbacks(ConnectionClient connectionClient, ConnectionRunnable connectionRunnable)
    {
        client = connectionClient;
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
        client.lock.lock();
        try
        {
            // RESULT_SUCCESS marks this half as done; checkCompletion reports nothing until
            // connectionResult is also set.
            client.lastResult = ConnectionResult.RESULT_SUCCESS;
            ConnectionClient.checkCompletion(client);
        }
        catch(Throwable throwable)
        {
            // The lock is released here on the throwing path and after the try on the normal path,
            // so it is unlocked exactly once either way.
            client.lock.unlock();
            throw throwable;
        }
        client.lock.unlock();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result)
    {
        client.lock.lock();
        try
        {
            client.lastResult = result;
            ConnectionClient.checkCompletion(client);
        }
        catch(Throwable throwable)
        {
            client.lock.unlock();
            throw throwable;
        }
        client.lock.unlock();
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean flag)
    {
        client.lock.lock();
        try
        {
            // Suspensions alternate. The first goes to connectedState and sets retrying. The next
            // reaches the outer callbacks and clears both results.
            if(client.retrying)
            {
                client.retrying = false;
                client.callbacks.onConnectionSuspended(cause, flag);
                // Clearing both results means the next connect must hear from both halves again
                // before checkCompletion reports.
                client.lastResult = null;
                client.connectionResult = null;
            } else
            {
                client.retrying = true;
                client.connectedState.onConnectionSuspended(cause);
            }
        }
        finally
        {
            client.lock.unlock();
        }
    }
}
