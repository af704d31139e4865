package api.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import api.client.d2_2;
import api.client.d_2;
import api.client.e1_2;
import api.client.f1_2;
import api.client.f2_2;
import api.client.i0_2;
import api.client.l0_2;

/**
 * Holds the current connection state and routes client events to it. The field is volatile so
 * reads outside the lock see the latest instance.
 */
public final class ClientConnectionManager implements e1_2, f2_2 {

    public final Lock lock;
    public final Condition condition;
    public final Context context;
    public final vb.f_2 availability;
    public final StateHandler handler;
    public volatile ConnectionState state;
    public final Map<wb.a.c_2<?>, vb.b> failures = new HashMap();
    public final yb.c_2 clientSettings;
    public final Map<wb.a<?>, Boolean> optionalApis;
    public final wb.a.a_2<? extends wc.d_2, wc.a> clientBuilder;
    public int sequence;
    public final l0_2 client;
    public final f1_2 callbacks;
    public final Map<wb.a.c_2<?>, wb.a.f_2> clients;

    public ClientConnectionManager(Context context,
                                   l0_2 client, Lock lock, Looper looper, vb.f_2 clientAvailability, Map<wb.a.c_2<?>, wb.a.f_2> clients,
                                   yb.c_2 clientSettings, Map<wb.a<?>, Boolean> optionalApis, wb.a.a_2<? extends wc.d_2, wc.a> connectingByLooper,
                                   ArrayList<d2_2> callbacks, f1_2 listener) {

        this.context = context;
        this.lock = lock;
        this.availability = clientAvailability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.optionalApis = optionalApis;
        this.clientBuilder = connectingByLooper;
        this.client = client;
        this.callbacks = listener;

        int i = 0;
        // Done before the first state is created, so every callback already refers to this manager
        // when it starts.
        for (int size = callbacks.size(); i < size; i++) {
            Object item = callbacks.get(i);
            ((d2_2) item).f = this;
        }
        this.handler = new StateHandler(this, looper);
        this.condition = lock.newCondition();
        // Starts in i0_2; later transitions only replace this reference.
        this.state = new i0_2(this);
    }

    @Override
    public final void d(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        // Nested entries get two extra spaces; String.valueOf turns a null prefix into "null"
        // rather than throwing.
        String childPrefix = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(this.state);
        Iterator apiIterator = this.optionalApis.keySet().iterator();
        while (apiIterator.hasNext()) {
            wb.a<?> api = (wb.a<?>) apiIterator.next();
            writer.append(prefix).append(api.c).println(":");
            // Assumes every listed api has a client under its key; a missing one throws
            // NullPointerException.
            this.clients.get(api.a()).d(childPrefix, fileDescriptor, writer, args);
        }
    }

    @Override
    public final void L(int i) {
        // Events reach the state under the shared lock, so they cannot interleave with a state
        // swap in resetToDisconnected or StateHandler.
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(i);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void S(Bundle bundle) {
        this.lock.lock();
        try {
            this.state.onConnected(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void a() {
        // Recorded failures are forgotten only when the state reports that it disconnected.
        if (this.state.disconnect()) {
            this.failures.clear();
        }

    }

    @Override
    public final void b() {
        this.state.connect();
    }

    @Override
    public final boolean c() {
        return this.state instanceof ConnectedState2;
    }

    @Override
    public final void f() {
    }

    @Override
    public final boolean e(Action action) {
        return false;
    }

    public final void resetToDisconnected(vb.b connectionResult) {
        this.lock.lock();
        try {
            this.state = new i0_2(this);
            this.state.onStart();
            // Waiters are signalled while the lock is held, as Condition requires.
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void p0(vb.b connectionResult, wb.a<?> api, boolean flag) {
        this.lock.lock();
        try {
            this.state.setFailedResult(connectionResult, api, flag);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final <A extends wb.a.b, T extends d_2<? extends wb.l_2, A>> T q0(T data) {
        // l() always runs on the item before the current state receives it; no lock is held here.
        data.l();
        return this.state.dispatch(data);
    }

    @Override
    public final <A extends wb.a.b, R extends wb.l_2, T extends d_2<R, A>> T r0(T data) {
        data.l();
        return this.state.dispatchDirect(data);
    }
}
