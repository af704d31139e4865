package api.client;

import com.google.android.gms.common.ConnectionResult;

public final class ErrorNotifier
    implements Runnable
{

    public final SignInCoordinator owner;

    public ErrorNotifier(SignInCoordinator client)
    {
        owner = client;
    }

    /**
     * Always reports a ConnectionResult with code SIGN_IN_REQUIRED to the sign-in handler.
     */
    @Override
    public final void run()
    {
        ((ApiManager.ApiConnection<?>)owner.callbacks).onSignInFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
    }
}
