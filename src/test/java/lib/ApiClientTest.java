/*
 * Robolectric tests of api.client's ClientConnectionManager driving a single fake client,
 * PingClient, registered under one key. manager() wires a manager to an ApiClientImpl with that
 * client map, the shared ClientCallbacks and optional sign-in options, and points the
 * ApiClientImpl back at the manager. PingClient connects or fails at once through its callbacks,
 * depending on its failure field. Ping's result only says whether the client was connected when
 * the call ran, so a success status proves that a queued call ran after connecting.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import api.Api;
import api.client.ApiClientImpl;
import api.client.ApiRequest;
import api.client.ClientCallbacks;
import api.client.ClientConnectionManager;
import api.client.ConnectionAttempt;
import api.client.SignInCoordinator;
import api.client.SignInHost;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import auth.SignInApi;
import auth.SignInOptions;
import remote.ClientSettings;

/** The README's api.client example: a manager connects a client, runs a queued call, reports a failure and disconnects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    /** A plain API client: connects when told and reports through the callbacks it was built with. */
    static final class PingClient implements Api.Client {
        /**
         * The same ClientCallbacks instance is also passed to the manager in manager(), so this
         * client's reports go through the object the manager holds.
         */
        final ClientCallbacks callbacks;
        /**
         * Null means connect() succeeds. Setting it makes the next connect() report this result
         * instead of connecting.
         */
        ConnectionResult failure;
        boolean connected;

        PingClient(ClientCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override public void connect() {
            if (failure != null) {
                callbacks.onConnectionFailed(failure);
            } else {
                connected = true;
                callbacks.onConnected(null);
            }
        }
        /**
         * Only clears the flag; no callback reports the disconnect.
         */
        @Override public void disconnect() { connected = false; }
        @Override public boolean isConnected() { return connected; }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }

    /** A call whose result is the client's connected state. */
    static final class Ping extends ApiRequest<Status, PingClient> {
        Ping(Api.ClientKey<?> key, ApiClientImpl apiClient) { super(key, apiClient); }
        /**
         * RESULT_SUCCESS on a connected client and RESULT_INTERNAL_ERROR otherwise, so the status
         * shows whether the call ran before or after the connection was made.
         */
        @Override public void doExecute(PingClient client) { setResult(client.isConnected() ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR); }
        /**
         * A failed call's result is the failure status itself, since the result type is Status.
         */
        @Override public Status createFailedResult(Status status) { return status; }
    }

    final Api.ClientKey<PingClient> key = new Api.ClientKey<>();
    final Api<Void> api = new Api<>("Ping", null, key);
    final ClientCallbacks callbacks = new ClientCallbacks(api, false);
    final PingClient pingClient = new PingClient(callbacks);
    final Map<Api.ClientKey<?>, Api.Client> clients = new HashMap<>(Collections.singletonMap(key, pingClient));

    ClientConnectionManager manager(ApiClientImpl apiClient, SignInOptions signIn) {
        // Uses the main looper, the ApiClientImpl's own lock, the one-client map, an empty scope
        // set and the given sign-in options (null for none).
        ClientConnectionManager manager = new ClientConnectionManager(RuntimeEnvironment.getApplication(), apiClient,
                apiClient.lock, Looper.getMainLooper(), GoogleApiAvailabilityLight.getInstance(), clients,
                new ClientSettings(Collections.emptySet(), signIn), Collections.singletonMap(api, false), SignInApi.CLIENT_BUILDER,
                new ArrayList<>(List.of(callbacks)), apiClient);
        // Links the ApiClientImpl back to this manager before anything connects.
        apiClient.connection = manager;
        return manager;
    }

    @Test
    public void managerConnectsRunsQueuedCallReportsFailureAndDisconnects() throws Exception {
        ApiClientImpl apiClient = new ApiClientImpl(clients);
        ClientConnectionManager manager = manager(apiClient, null);

        // Not connected: a call that needs the connection is refused, a direct call waits.
        assertThrows(IllegalStateException.class, () -> manager.dispatch(new Ping(key, apiClient)));
        // dispatchDirect accepts the call while the manager is not connected, and await below
        // blocks until the call has a result.
        Ping ping = manager.dispatchDirect(new Ping(key, apiClient));
        manager.connect();
        // Waits up to 5 s. The result must be success, which shows the queued call ran only after
        // connect() had marked the client connected.
        Status status = ping.await(5, TimeUnit.SECONDS);
        System.out.println("connected=" + manager.isConnected() + " queued call: " + status);
        assertEquals(Status.RESULT_SUCCESS.getStatusCode(), status.getStatusCode());
        assertTrue(manager.isConnected());

        manager.disconnect();
        System.out.println("after disconnect: connected=" + manager.isConnected() + " client=" + pingClient.isConnected());
        // Both must be false: the manager's own state and the client's flag.
        assertFalse(manager.isConnected() || pingClient.isConnected());

        // From here on, connect() fails, because PingClient reports NETWORK_ERROR instead of
        // connecting.
        pingClient.failure = new ConnectionResult(ConnectionResult.NETWORK_ERROR);
        manager.connect();
        // Polls up to 500 × 10 ms (about 5 s) for the failure to be recorded, rather than assuming
        // it arrives before connect() returns.
        for (int i = 0; i < 500 && apiClient.lastFailure == null; i++) {
            Thread.sleep(10);
        }
        System.out.println("failure: " + apiClient.lastFailure);
        assertEquals(ConnectionResult.NETWORK_ERROR, apiClient.lastFailure.getErrorCode());
        assertFalse(manager.isConnected());
    }

    @Test
    public void signInResolvesTheAccountBeforeClientsConnect() throws Exception {
        ClientConnectionManager manager = manager(new ApiClientImpl(clients), new SignInOptions("ann@example.com", "7"));
        manager.connect();
        // During a connect, state must be a ConnectionAttempt; if it is anything else, the cast
        // fails the test.
        ConnectionAttempt attempt = (ConnectionAttempt) manager.state;
        // Step 0 right after connect(), because nothing posted to the main looper has run yet.
        assertTrue(attempt.isAtStep(0));
        // Running the main looper lets the attempt take the account name from the sign-in options.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ann@example.com", attempt.accountName);
        // Then polls up to 500 × 10 ms for the clients to finish connecting.
        for (int i = 0; i < 500 && !manager.isConnected(); i++) {
            Thread.sleep(10);
        }
        assertTrue(manager.isConnected());

        // The sign-in driver: an account-less sign-in reaches the host as SIGN_IN_REQUIRED.
        ConnectionResult[] failed = new ConnectionResult[1];
        new SignInCoordinator(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()),
                new ClientSettings(Collections.emptySet(), new SignInOptions(null, null)), SignInApi.CLIENT_BUILDER)
                .start(new SignInHost() {
                    @Override public void onSignedIn(Set<Scope> scopes) { }
                    @Override public void onSignInFailed(ConnectionResult result) { failed[0] = result; }
                });
        // The coordinator reports through a main-looper handler, so the result exists only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, failed[0].getErrorCode());
    }
}
