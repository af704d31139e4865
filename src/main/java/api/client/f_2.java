package api.client;

import android.app.PendingIntent;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import api.Api;

/**
 * Runs calls on per-API connections (a) and keeps the calls a lifecycle helper holds (k, l).
 * Handler messages: 1 the app went to or left the background, 3 resume waiting calls, 5 an error
 * that could not be resolved.
 */
public final class f_2 implements Handler.Callback {
    public static final Object q = new Object();
    public ConnectionlessHelper k;
    public final Set<b<?>> l = new ArraySet<>();
    public final Handler n;
    public final Set<a<?>> connections = new ArraySet<>();
    public boolean inBackground;

    public f_2(Looper looper) {
        this.n = new Handler(looper, this);
    }

    /** Makes the helper the current one and takes over its waiting calls. */
    public final void a(ConnectionlessHelper helper) {
        synchronized (q) {
            if (k != helper) {
                k = helper;
                l.clear();
            }
            l.addAll(helper.pendingCalls);
        }
    }

    /** Starts the error's resolution; false when it has none or it cannot be started. */
    public final boolean e(ConnectionResult result, int errorCode) {
        PendingIntent resolution = result.getResolution();
        if (resolution == null) {
            return false;
        }
        try {
            resolution.send(errorCode);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    /** Resumes the calls that wait on every connection. */
    public final void f() {
        n.sendMessage(n.obtainMessage(3));
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                inBackground = (Boolean) message.obj;
                return true;
            case 3:
                for (a<?> connection : connections) {
                    connection.f();
                }
                return true;
            case 5:
                Log.w("GoogleApiManager", "Could not resolve error " + message.arg1 + ": " + message.obj);
                return true;
            default:
                return false;
        }
    }

    /**
     * The connection of one API client: runs calls while the client is connected, keeps them until
     * it is, and fails them when it cannot connect.
     */
    public static final class a<O> implements SignInHost {
        public final Api.Client e;
        public final Map<ListenerHolder.ListenerKey<?>, h1_2> j = new HashMap<>();
        public final PendingResultRegistry registry = new PendingResultRegistry();
        private final Queue<i1_2> waiting = new ArrayDeque<>();

        public a(Api.Client client) {
            this.e = client;
        }

        /** Runs the call now when the client is connected; otherwise it waits and the client connects. */
        public final synchronized void run(i1_2 call) {
            waiting.add(call);
            if (e.isConnected()) {
                f();
            } else {
                e.connect();
            }
        }

        /** Runs the waiting calls if the client is connected. */
        public final synchronized void f() {
            while (e.isConnected() && !waiting.isEmpty()) {
                i1_2 call = waiting.remove();
                call.b(registry, false);
                try {
                    call.e(this);
                } catch (DeadObjectException ex) {
                    e.disconnect();
                    A0(new ConnectionResult(ConnectionResult.SERVICE_DISABLED));
                }
            }
        }

        /** Fails every waiting call and every tracked result with the failure's status. */
        public final synchronized void A0(ConnectionResult result) {
            Status status = new Status(result.getErrorCode(), result.getErrorMessage());
            while (!waiting.isEmpty()) {
                waiting.remove().a(status);
            }
            registry.cancelAll(true, status);
        }

        @Override
        public void onSignedIn(Set<Scope> scopes) {
            f();
        }

        @Override
        public void onSignInFailed(ConnectionResult result) {
            A0(result);
        }
    }
}
