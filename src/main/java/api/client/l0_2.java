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
 * A client of several APIs over one connection (connection, a ClientConnectionManager): b is the
 * shared lock, o the API clients by key, w the results in flight, pendingCalls the calls made while
 * connecting, scopes what the connection was granted. It receives the connection's outcome: calls
 * waiting run once connected; a failure is kept in lastFailure.
 */
public final class l0_2 extends ApiClient implements ConnectionCallbacks {
    public final Lock b = new ReentrantLock();
    public final Map<Api.ClientKey<?>, Api.Client> o;
    public final PendingResultRegistry2 w;
    public final Queue<d_2<?, ?>> pendingCalls = new ArrayDeque<>();
    public Set<Scope> scopes = Collections.emptySet();
    public e1_2 connection;
    public volatile ConnectionResult lastFailure;

    public l0_2(Map<Api.ClientKey<?>, Api.Client> clients) {
        this.o = clients;
        this.w = new PendingResultRegistry2(clients);
    }

    /** Connects again, as after the services it needs were updated. */
    public static void r(l0_2 client) {
        client.b.lock();
        try {
            client.connection.b();
        } finally {
            client.b.unlock();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        lastFailure = null;
        while (!pendingCalls.isEmpty()) {
            connection.r0((d_2) pendingCalls.remove());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        lastFailure = result;
    }

    @Override
    public void onConnectionSuspended(int cause, boolean flag) {
        w.cancelAll();
    }
}
