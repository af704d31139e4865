package auth;

/**
 * The sign-in API.
 */
public final class SignInApi {
    public static final wb.a.a_2<SignInClient, SignInOptions> CLIENT_BUILDER =
            (context, looper, settings, options, stateListener, failedListener) -> new SignInClient(options, stateListener);
}
