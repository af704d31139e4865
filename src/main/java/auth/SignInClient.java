/*
 * A sign-in client that needs no remote service. Connecting only sets a flag and reports success
 * to the state listener at once, and signIn answers synchronously from its options. Nothing in
 * this class ever reports a connection failure.
 */
package auth;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.Api;
import api.ApiClient;
import remote.ResolveAccountResponse;
import signin.SignInResponse;
import signin.SignInResultHandler;

/**
 * In-process sign-in client: connects at once and signs in with the account of its options.
 */
public final class SignInClient implements Api.Client {
    private final SignInOptions options;
    private final ApiClient.ConnectionStateListener stateListener;
    private boolean connected;

    public SignInClient(SignInOptions options, ApiClient.ConnectionStateListener stateListener) {
        this.options = options;
        this.stateListener = stateListener;
    }

    @Override
    public void connect() {
        connected = true;
        // The listener is called before connect returns, with a null bundle, so it must not expect
        // connection hints.
        stateListener.onConnected(null);
    }

    @Override
    public void disconnect() {
        // Only clears the flag; the listener is not told.
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        writer.append(prefix).append("account=").println(options.accountName);
    }

    /** Answers with the options' account, or with SIGN_IN_REQUIRED when there is none. */
    public void signIn(SignInResultHandler handler) {
        if (options.accountName == null) {
            // The failure response has no account part, only the SIGN_IN_REQUIRED result.
            handler.onResults(new SignInResponse(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null));
            return;
        }
        ConnectionResult success = ConnectionResult.RESULT_SUCCESS;
        // The same success result is used for the response and for its account part, which carries
        // the options' name and id.
        handler.onResults(new SignInResponse(success, new ResolveAccountResponse(success, options.accountName, options.accountId)));
    }
}
