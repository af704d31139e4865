/*
 * Manages a client's connection by handing every event and request to the current ConnectionState
 * object. It changes behavior by swapping that object. Client callbacks take the shared lock
 * before forwarding, and state changes posted to StateHandler run under the same lock. connect,
 * disconnect and dispatch reach the state without taking the lock. resetToDisconnected installs a
 * fresh ConnectingState and wakes threads waiting on the condition.
 */
package api.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import api.Api;
import auth.SignInClient;
import auth.SignInOptions;
import remote.ClientSettings;

public final class ClientConnectionManager implements ClientConnection, ClientEvents {

    public final Lock lock;
    /**
     * Created from the shared lock, so waiters must hold that lock; resetToDisconnected signals it
     * after a reset.
     */
    public final Condition condition;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;
    public final StateHandler handler;
    /**
     * Volatile so that unlocked readers such as isConnected and dispatch see the newest state
     * object.
     */
    public volatile ConnectionState state;
    /**
     * Per-client connection failures; cleared only when a disconnect request is accepted by the
     * current state.
     */
    public final Map<Api.ClientKey<?>, ConnectionResult> failures = new HashMap<>();
    public final ClientSettings clientSettings;
    public final Map<Api<?>, Boolean> optionalApis;
    public final Api.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
    public int sequence;
    public final ApiClientImpl client;
    public final ConnectionCallbacks callbacks;
    public final Map<Api.ClientKey<?>, Api.Client> clients;

    public ClientConnectionManager(Context context,
                                   ApiClientImpl client, Lock lock, Looper looper, GoogleApiAvailabilityLight clientAvailability, Map<Api.ClientKey<?>, Api.Client> clients,
                                   ClientSettings clientSettings, Map<Api<?>, Boolean> optionalApis, Api.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder,
                                   ArrayList<ClientCallbacks> callbacks, ConnectionCallbacks listener) {

        this.context = context;
        this.lock = lock;
        this.availability = clientAvailability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.optionalApis = optionalApis;
        this.clientBuilder = clientBuilder;
        this.client = client;
        this.callbacks = listener;

        // Makes this manager the event sink of each callback object, so their events come back
        // here through the locked callback methods.
        int i = 0;
        for (int size = callbacks.size(); i < size; i++) {
            callbacks.get(i).events = this;
        }
        // The handler needs this manager to check and take its lock when a queued state change
        // arrives.
        this.handler = new StateHandler(this, looper);
        this.condition = lock.newCondition();
        // Starts in ConnectingState; later transitions only replace this reference.
        this.state = new ConnectingState(this);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        // Child entries are indented two spaces more; a prefix of "  " gives "    ", and a null
        // prefix becomes the text "null" plus two spaces.
        String childPrefix = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(this.state);
        Iterator<Api<?>> apiIterator = this.optionalApis.keySet().iterator();
        while (apiIterator.hasNext()) {
            Api<?> api = apiIterator.next();
            writer.append(prefix).append(api.name).println(":");
            // Each API key in optionalApis must have a client under its client key in clients, or
            // this lookup yields null and dump fails.
            this.clients.get(api.getClientKey()).dump(childPrefix, fileDescriptor, writer, args);
        }
    }

    @Override
    public final void onClientSuspended(int i) {
        // Taking the lock keeps the state from being swapped while it handles the suspension.
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(i);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onClientConnected(Bundle bundle) {
        this.lock.lock();
        try {
            this.state.onConnected(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void disconnect() {
        // Failures are dropped only when the state reports that it accepted the disconnect; a
        // false result leaves them in place.
        if (this.state.disconnect()) {
            this.failures.clear();
        }

    }

    @Override
    public final void connect() {
        this.state.connect();
    }

    @Override
    public final boolean isConnected() {
        // Connected means the current state object is a ConnectedState, not any flag.
        return this.state instanceof ConnectedState;
    }

    @Override
    public final void f() {
    }

    @Override
    public final boolean e(Action action) {
        return false;
    }

    /**
     * Under the lock, puts in a new ConnectingState, starts it, then wakes all waiters on the
     * condition. The given result is not used.
     */
    public final void resetToDisconnected(ConnectionResult connectionResult) {
        this.lock.lock();
        try {
            this.state = new ConnectingState(this);
            this.state.onStart();
            // Signalled only after onStart, so woken threads see the new state already started.
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onClientFailed(ConnectionResult connectionResult, Api<?> api, boolean flag) {
        this.lock.lock();
        try {
            // The state decides how the failure of this API is recorded; the flag is passed on
            // unchanged.
            this.state.setFailedResult(connectionResult, api, flag);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final <A extends Api.BaseClient, T extends ApiRequest<? extends Result, A>> T dispatch(T data) {
        // markDispatched() always runs on the item before the current state receives it; no lock is
        // held here.
        data.markDispatched();
        return this.state.dispatch(data);
    }

    @Override
    public final <A extends Api.BaseClient, R extends Result, T extends ApiRequest<R, A>> T dispatchDirect(T data) {
        // Same order as dispatch: the request is marked first, then the state gets it directly.
        data.markDispatched();
        return this.state.dispatchDirect(data);
    }
}
