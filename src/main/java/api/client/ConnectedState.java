/*
 * Connection state for an established connection. connect, onConnected, onStart and
 * setFailedResult do nothing, while disconnect and suspension reset the manager to disconnected.
 * dispatch registers each request in the client's result registry and runs it against the API
 * client for its key. A dead remote connection is reported to the manager's handler instead of
 * being thrown to the caller.
 */
package api.client;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

import api.Api;

public final class ConnectedState implements ConnectionState {

    public final ClientConnectionManager manager;

    public ConnectedState(ClientConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void connect() {
    }

    @Override
    public final boolean disconnect() {
        ApiClientImpl client = this.manager.client;
        // Locking and unlocking at once waits for any current holder of client.lock to release it
        // before resetting.
        client.lock.lock();
        client.lock.unlock();

        this.manager.resetToDisconnected(null);

        return true;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.manager.resetToDisconnected(null);
        // The manager is reset before callbacks hear of the suspension, so they observe the
        // disconnected state.
        this.manager.callbacks.onConnectionSuspended(cause, false);
    }

    @Override
    public final void onConnected(Bundle hint) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void setFailedResult(ConnectionResult connectionResult, Api<?> api, boolean flag) {
    }

    @Override
    public final <A extends Api.BaseClient, T extends ApiRequest<? extends Result, A>> T dispatch(T data) {
        try {
            ApiClientImpl apiClient = this.manager.client;
            ClientResultRegistry registry = apiClient.resultRegistry;

            // The request is added to pendingResults and given the registry's removal callback
            // before it runs, so it is tracked even when running it throws.
            registry.pendingResults.add(data);
            data.removalListener.set(registry.removalCallback);

            Api.ClientKey<?> key = data.clientKey;

            Api.Client targetClient = apiClient.clients.get(key);
            // A key with no requested client throws NullPointerException with this message, rather
            // than failing the request with a status.
            Preconditions.checkNotNull(targetClient, "Appropriate Api was not requested.");

            // Runs when the client is connected or no failure is recorded for the key; otherwise
            // fails with API_NOT_CONNECTED.
            if (targetClient.isConnected() || !this.manager.failures.containsKey(data.clientKey)) {
                Api.Client clientToUse = targetClient;
                if (targetClient instanceof ClientAdapter) {
                    // A ClientAdapter is never handed to the request; run receives null in its
                    // place.
                    clientToUse = null;
                }
                data.run(clientToUse);
            } else {
                data.fail(new Status(CommonStatusCodes.API_NOT_CONNECTED));
            }
        } catch (DeadObjectException e) {
            // A dead connection is not handled inline. A ConnectionLostTask is posted to the handler,
            // which runs it only if this state is still current.
            ClientConnectionManager manager = this.manager;
            ConnectionLostTask stateChange = new ConnectionLostTask(this, this);
            // Message code 1 carries the state change, while ClientTask posts runtime exceptions
            // as code 2.
            Message message = manager.handler.obtainMessage(1, stateChange);
            manager.handler.sendMessage(message);
        }

        // The request is returned on every path, including after a dead connection was posted to
        // the handler.
        return data;
    }

    @Override
    public final <A extends Api.BaseClient, R extends Result, T extends ApiRequest<R, A>> T dispatchDirect(T data) {
        // dispatchDirect adds nothing of its own and routes through dispatch.
        this.dispatch(data);
        return data;
    }
}
