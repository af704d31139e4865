/*
 * Holds one builder, which makes a SignInClient from only the options and the connection-state
 * listener it is given.
 */
package auth;

import api.Api;

/**
 * The sign-in API.
 */
public final class SignInApi {
    public static final Api.ClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER =
            (context, looper, settings, options, stateListener, failedListener) -> new SignInClient(options, stateListener);
}
