/*
 * Serialises state changes onto one Handler: background changes and resume requests arrive as
 * messages and are applied on the looper's thread. Each ApiConnection queues ConnectionCalls for
 * one client; run enqueues the call and either drains at once or starts connecting. The drain
 * repeats when sign-in succeeds or message 3 arrives. A dead remote during a call disconnects the
 * client and fails everything still waiting, and setHelper swaps the lifecycle helper under a lock
 * shared by all instances.
 */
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
 * Runs calls on per-API connections and keeps the calls a lifecycle helper holds.
 * Handler messages: 1 the app went to or left the background, 3 resume waiting calls, 5 an error
 * that could not be resolved.
 */
public final class ApiManager implements Handler.Callback {
    /**
     * Static, so every ApiManager shares this one monitor for helper changes.
     */
    public static final Object LOCK = new Object();
    public ConnectionlessHelper helper;
    public final Set<ApiKey<?>> helperCalls = new ArraySet<>();
    public final Handler handler;
    public final Set<ApiConnection<?>> connections = new ArraySet<>();
    public boolean inBackground;

    public ApiManager(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    /** Makes the helper the current one and takes over its waiting calls. */
    public final void setHelper(ConnectionlessHelper helper) {
        synchronized (LOCK) {
            if (this.helper != helper) {
                this.helper = helper;
                // A new helper starts from an empty set. The same helper again only adds its
                // current calls, and the set ignores duplicates.
                helperCalls.clear();
            }
            helperCalls.addAll(helper.pendingCalls);
        }
    }

    /** Starts the error's resolution; false when it has none or it cannot be started. */
    public final boolean startResolution(ConnectionResult result, int errorCode) {
        // No resolution means the error can only be reported, so the answer is false.
        PendingIntent resolution = result.getResolution();
        if (resolution == null) {
            return false;
        }
        try {
            // The error code is sent as the PendingIntent's result code; a cancelled intent counts
            // as not started.
            resolution.send(errorCode);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    /** Resumes the calls that wait on every connection. */
    public final void resumeAll() {
        // Posted rather than run directly, so the drain happens on the handler's thread, in order
        // with the other messages.
        handler.sendMessage(handler.obtainMessage(3));
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // obj is the Boolean posted by BackgroundStateCallback; true means the app went to
                // the background.
                inBackground = (Boolean) message.obj;
                return true;
            case 3:
                for (ApiConnection<?> connection : connections) {
                    connection.runWaiting();
                }
                return true;
            case 5:
                // arg1 carries the error code and obj the detail; message 5 is only logged.
                Log.w("GoogleApiManager", "Could not resolve error " + message.arg1 + ": " + message.obj);
                return true;
            default:
                // Returning false lets the Handler fall back to its own handleMessage for unknown
                // codes.
                return false;
        }
    }

    /**
     * The connection of one API client: runs calls while the client is connected, keeps them until
     * it is, and fails them when it cannot connect.
     */
    public static final class ApiConnection<O> implements SignInHost {
        public final Api.Client client;
        public final Map<ListenerHolder.ListenerKey<?>, ListenerRegistration> listeners = new HashMap<>();
        public final PendingResultRegistry registry = new PendingResultRegistry();
        private final Queue<ConnectionCall> waiting = new ArrayDeque<>();

        public ApiConnection(Api.Client client) {
            this.client = client;
        }

        /** Runs the call now when the client is connected; otherwise it waits and the client connects. */
        public final synchronized void run(ConnectionCall call) {
            // Added before the connected check so the call keeps its place behind calls that are
            // already waiting.
            waiting.add(call);
            if (client.isConnected()) {
                runWaiting();
            } else {
                // The call stays queued; onSignedIn or message 3 drains it once the client reports
                // connected.
                client.connect();
            }
        }

        /** Runs the waiting calls if the client is connected. */
        public final synchronized void runWaiting() {
            // Rechecked on every pass, so a disconnect during one call leaves the rest queued.
            while (client.isConnected() && !waiting.isEmpty()) {
                ConnectionCall call = waiting.remove();
                call.notifyPendingResults(registry, false);
                try {
                    call.doExecute(this);
                } catch (DeadObjectException ex) {
                    // A dead remote drops the client, and every queued call and tracked result
                    // fails with SERVICE_DISABLED.
                    client.disconnect();
                    failAll(new ConnectionResult(ConnectionResult.SERVICE_DISABLED));
                }
            }
        }

        /** Fails every waiting call and every tracked result with the failure's status. */
        public final synchronized void failAll(ConnectionResult result) {
            // The failure's code and message become the one status that every waiting call and
            // tracked result receives.
            Status status = new Status(result.getErrorCode(), result.getErrorMessage());
            while (!waiting.isEmpty()) {
                waiting.remove().setFailedResult(status);
            }
            registry.cancelAll(true, status);
        }

        @Override
        public void onSignedIn(Set<Scope> scopes) {
            runWaiting();
        }

        @Override
        public void onSignInFailed(ConnectionResult result) {
            failAll(result);
        }
    }
}
