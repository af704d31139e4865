/*
 * Owns one sign-in client per start call and acts as both of its connection listeners and as its
 * result handler. start builds the client from clientFactory with the handler's looper and
 * connects it. onConnected asks the client to sign in with this object as handler, and onResults
 * posts a ResultsTask that tells the host and then disconnects. With SignInApi's builder, connect
 * reports success synchronously, so the request and the posting both happen before start returns.
 * The host hears back on the handler's thread.
 */
package api.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

import api.Api;
import api.ApiClient;
import auth.SignInApi;
import auth.SignInClient;
import auth.SignInOptions;
import remote.ClientSettings;
import signin.SignInResponse;
import signin.SignInResultHandler;

/**
 * Drives sign-in. Connection events from signInClient are relayed, and results are posted to
 * handler.
 */
public final class SignInCoordinator extends SignInResultHandler
    implements ApiClient.ConnectionStateListener, ApiClient.ConnectionFailedListener
{

    /**
     * Static and not final; the constructor ignores it and uses the builder passed in, so this is
     * only a value that callers can hand over.
     */
    public static Api.ClientBuilder<? extends SignInClient, SignInOptions> DEFAULT_FACTORY = SignInApi.CLIENT_BUILDER;
    /**
     * Null until start; both ResultsTask and onConnectionFailed read it.
     */
    public SignInHost callbacks;
    public final Context context;
    public final Handler handler;
    public Set<Scope> scopes;
    /**
     * Replaced on each start; onConnectionSuspended and ResultsTask disconnect whichever client is
     * current.
     */
    public SignInClient signInClient;
    public final Api.ClientBuilder<? extends SignInClient, SignInOptions> clientFactory;
    public ClientSettings settings;

    public SignInCoordinator(Context context1, Handler handler1, ClientSettings clientSettings, Api.ClientBuilder<? extends SignInClient, SignInOptions> builder)
    {
        context = context1;
        handler = handler1;
        Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        settings = clientSettings;
        // The initial scopes are the settings' required scopes.
        scopes = clientSettings.requiredScopes;
        clientFactory = builder;
    }

    /** Builds the sign-in client and connects it; once connected it signs in and host hears how. */
    public final void start(SignInHost host)
    {
        callbacks = host;
        signInClient = clientFactory.build(context, handler.getLooper(), settings, settings.signInOptions, this, this);
        signInClient.connect();
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
        // Sign-in starts only after the sign-in client connects, and this object receives the
        // results.
        signInClient.signIn(this);
    }

    /**
     * The cast requires callbacks to be an ApiManager.ApiConnection; any other SignInHost throws
     * ClassCastException.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result)
    {
        ((ApiManager.ApiConnection<?>)callbacks).onSignInFailed(result);
    }

    @Override
    public final void onConnectionSuspended(int cause)
    {
        // A suspension ends the attempt: the client is disconnected, and this method does not tell
        // the host.
        signInClient.disconnect();
    }

    @Override
    public final void onResults(SignInResponse response)
    {
        // Results are handled on the handler's thread, not on the calling thread.
        handler.post(new ResultsTask(this, response));
    }
}
