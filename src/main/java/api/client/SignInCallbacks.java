/*
 * Feeds connection callbacks into a ConnectionClient. Each callback updates the client's bundle,
 * result or retry state while holding the client's lock. Results are followed by checkCompletion,
 * and a suspension is either retried through connectingState or forwarded to the client's
 * callbacks.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class SignInCallbacks implements ConnectionCallbacks
{
    public final ConnectionClient client;

    public SignInCallbacks(ConnectionClient connectionClient, ConnectionRunnable connectionRunnable)
    {
        client = connectionClient;
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
        client.lock.lock();
        try
        {
            // The first call stores its bundle as given, even a null one. Later non-null bundles
            // are merged in with putAll, so a repeated key takes the later value.
            if(client.connectionBundle == null)
            {
                client.connectionBundle = bundle;
            } else
            if(bundle != null)
            {
                client.connectionBundle.putAll(bundle);
            }
            client.connectionResult = ConnectionResult.RESULT_SUCCESS;
            ConnectionClient.checkCompletion(client);
        }
        catch(Throwable throwable)
        {
            // The lock is released before rethrowing, because the unlock after the try would be
            // skipped.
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
            client.connectionResult = result;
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
            // A suspension following a successful lastResult is retried once through
            // connectingState. A second suspension while retrying, or one with no prior success,
            // clears retrying, is forwarded, and nulls both results.
            if(!client.retrying && client.lastResult != null && client.lastResult.isSuccess())
            {
                client.retrying = true;
                client.connectingState.onConnectionSuspended(cause);
                return;
            }
            client.retrying = false;
            client.callbacks.onConnectionSuspended(cause, flag);
            client.lastResult = null;
            client.connectionResult = null;
        }
        finally
        {
            client.lock.unlock();
        }
    }
}
