/*
 * Acts as the ConnectionCallbacks of its own connection. Calls handed over while connecting sit in
 * pendingCalls and are replayed through dispatchDirect when onConnected arrives. A failure is
 * recorded for readers on other threads, and a suspension cancels the results in flight through
 * resultRegistry.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import api.Api;
import api.ApiClient;

/**
 * A client of several APIs over one connection (connection, a ClientConnectionManager): lock is
 * the shared lock, clients the API clients by key, resultRegistry the results in flight,
 * pendingCalls the calls made while connecting, scopes what the connection was granted. It
 * receives the connection's outcome: calls waiting run once connected; a failure is kept in
 * lastFailure.
 */
public final class ApiClientImpl extends ApiClient implements ConnectionCallbacks {
    public final Lock lock = new ReentrantLock();
    public final Map<Api.ClientKey<?>, Api.Client> clients;
    public final ClientResultRegistry resultRegistry;
    public final Queue<ApiRequest<?, ?>> pendingCalls = new ArrayDeque<>();
    public Set<Scope> scopes = Collections.emptySet();
    public ClientConnection connection;
    /**
     * Volatile so a thread other than the one delivering callbacks sees the newest failure; null
     * means no failure since the last successful connect.
     */
    public volatile ConnectionResult lastFailure;

    public ApiClientImpl(Map<Api.ClientKey<?>, Api.Client> clients) {
        this.clients = clients;
        // The registry is given the same clients map, not a copy.
        this.resultRegistry = new ClientResultRegistry(clients);
    }

    /** Connects again, as after the services it needs were updated. */
    public static void reconnect(ApiClientImpl client) {
        client.lock.lock();
        try {
            // The shared lock is held for the whole connect so no other holder changes state
            // meanwhile; finally releases it even if connect throws.
            client.connection.connect();
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Cleared first so a stale failure is not still visible once connected.
        lastFailure = null;
        while (!pendingCalls.isEmpty()) {
            // Drains in arrival order. Each call is removed before it is dispatched, so a call
            // that throws is not replayed on the next connect.
            connection.dispatchDirect(pendingCalls.remove());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        lastFailure = result;
    }

    @Override
    public void onConnectionSuspended(int cause, boolean flag) {
        resultRegistry.cancelAll();
    }
}
