/*
 * Drives one connect of a ClientConnectionManager as its current state. onStart either builds a
 * sign-in client and waits for its response, which is posted to the manager's handler, or goes
 * straight to connecting every API client. Each client's report counts remaining down, and the
 * last one installs ConnectedState, wakes threads waiting on the manager's condition and tells the
 * callbacks. Meanwhile dispatch is refused and dispatchDirect queues on the client for replay.
 * Reports arriving outside step 1 are ignored, so late callbacks after a failure or disconnect
 * change nothing.
 */
package api.client;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Result;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import api.Api;
import api.ApiClient;
import auth.SignInClient;
import auth.SignInOptions;
import remote.ClientSettings;
import signin.SignInResponse;
import signin.SignInResultHandler;

/**
 * State while a connection is being made. Step 0: signing in (when the settings ask for it and a
 * sign-in client can be built); step 1: the API clients connect, on the shared executor; step 2:
 * done. When every client has connected (or failed while optional) the manager is connected;
 * a failure of a required client or of the sign-in ends the attempt.
 */
public final class ConnectionAttempt implements ConnectionState {
    public final ClientConnectionManager manager;
    public final Lock lock;
    public final Context context;
    public final ClientSettings settings;
    public final Map<Api<?>, Boolean> optionalApis;
    public final GoogleApiAvailabilityLight availability;
    public final Api.ClientBuilder<? extends SignInClient, SignInOptions> signInBuilder;
    public final boolean signInRequired;
    public boolean resolved;
    public boolean hasAccount;
    public String accountName;
    public String accountId;
    private SignInClient signInClient;
    /**
     * -1 until onStart runs, so isAtStep is false for every step of an attempt not yet started.
     */
    private int step = -1;
    /**
     * Clients still to report: set to the client count at step 1 and decremented on each success
     * or optional failure.
     */
    private int remaining;
    /**
     * Connection hints merged from every client and handed to the callbacks on completion; when
     * two clients use the same key, the later one's value wins.
     */
    private final Bundle hints = new Bundle();

    public ConnectionAttempt(ClientConnectionManager manager, ClientSettings settings, Map<Api<?>, Boolean> optionalApis,
                             GoogleApiAvailabilityLight availability, Api.ClientBuilder<? extends SignInClient, SignInOptions> signInBuilder,
                             Lock lock, Context context) {
        this.manager = manager;
        this.settings = settings;
        this.optionalApis = optionalApis;
        this.availability = availability;
        this.signInBuilder = signInBuilder;
        this.lock = lock;
        this.context = context;
        // Sign-in runs only when settings, its sign-in options and a builder are all present;
        // otherwise onStart goes straight to step 1.
        this.signInRequired = settings != null && settings.signInOptions != null && signInBuilder != null;
    }

    public boolean isAtStep(int s) {
        return step == s;
    }

    @Override
    public void onStart() {
        // Failures left from a previous attempt are cleared so this one starts from none.
        manager.failures.clear();
        if (!signInRequired) {
            finishSignIn();
            return;
        }
        step = 0;
        // On connect the sign-in client signs in; its connection failure ends the whole attempt
        // through failWith; its suspension is ignored.
        signInClient = signInBuilder.build(context, manager.handler.getLooper(), settings, settings.signInOptions,
                new ApiClient.ConnectionStateListener() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        signInClient.signIn(new SignInResultHandler() {
                            @Override
                            public void onResults(SignInResponse response) {
                                // The response goes to the manager's handler as message 1 wrapped
                                // in a SignInResolveTask, so it is handled on that thread rather
                                // than in the sign-in callback.
                                manager.handler.sendMessage(manager.handler.obtainMessage(1,
                                        new SignInResolveTask(ConnectionAttempt.this, ConnectionAttempt.this, response)));
                            }
                        });
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }
                }, this::failWith);
        signInClient.connect();
    }

    /** Drops the sign-in; the attempt goes on without it. */
    public void cancelSignIn() {
        if (signInClient != null) {
            signInClient.disconnect();
            signInClient = null;
        }
    }

    /** Ends the sign-in step: the API clients connect. */
    public void finishSignIn() {
        step = 1;
        // Counted before any client connects, so a report that arrives early still counts down
        // from the full total.
        remaining = manager.clients.size();
        if (remaining == 0) {
            // With no clients, remaining is 0 and ConnectedState is installed at once.
            complete();
            return;
        }
        // Clients connect on the shared executor, off the calling thread; their reports come back
        // through onConnected and setFailedResult.
        CallbackExecutors.executor.execute(new ClientTask(this, null) {
            @Override
            public void performTask() {
                for (Api.Client client : manager.clients.values()) {
                    client.connect();
                }
            }
        });
    }

    /** Ends the attempt with the failure: clients disconnect and the callbacks are told. */
    public void failWith(ConnectionResult result) {
        step = 2;
        // step is already 2, so any report arriving during teardown is ignored.
        cancelSignIn();
        manager.resetToDisconnected(result);
        manager.callbacks.onConnectionFailed(result);
    }

    private void complete() {
        step = 2;
        cancelSignIn();
        if (settings != null) {
            // The granted scopes become the settings' required scopes; without settings the client
            // keeps its previous set.
            manager.client.scopes = settings.requiredScopes;
        }
        // The new state is installed before waiters wake and before the callbacks run, so both
        // already see a connected manager.
        manager.state = new ConnectedState(manager);
        manager.state.onStart();
        manager.condition.signalAll();
        manager.callbacks.onConnected(hints);
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (step != 1) {
            return;
        }
        if (bundle != null) {
            hints.putAll(bundle);
        }
        // Example: with three clients, remaining goes 3, 2, 1, 0, and only the third report
        // completes.
        if (--remaining == 0) {
            complete();
        }
    }

    @Override
    public void setFailedResult(ConnectionResult result, Api<?> api, boolean optional) {
        if (step != 1) {
            return;
        }
        // Every failure is recorded, optional or not. An optional failure also counts as a report,
        // e.g. with two clients, an optional one failing and the other connecting still completes.
        manager.failures.put(api.getClientKey(), result);
        if (!optional) {
            failWith(result);
        } else if (--remaining == 0) {
            complete();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Any suspension while connecting ends the attempt with INTERNAL_ERROR.
        failWith(new ConnectionResult(ConnectionResult.INTERNAL_ERROR));
    }

    @Override
    public boolean disconnect() {
        step = 2;
        cancelSignIn();
        // Unlike failWith, the callbacks are not told; null stands for no failure result.
        manager.resetToDisconnected(null);
        return true;
    }

    /**
     * A connect is already under way, so a second connect does nothing.
     */
    @Override
    public void connect() {
    }

    @Override
    public <A extends Api.BaseClient, T extends ApiRequest<? extends Result, A>> T dispatch(T data) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public <A extends Api.BaseClient, R extends Result, T extends ApiRequest<R, A>> T dispatchDirect(T data) {
        // Queued on the client; ApiClientImpl.onConnected replays it through the connection once
        // connected.
        manager.client.pendingCalls.add(data);
        return data;
    }
}
