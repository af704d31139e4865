package api.client;

import com.google.android.gms.common.ConnectionResult;

public final class ErrorNotifier
    implements Runnable
{

    public final GoogleClientImpl owner;

    public ErrorNotifier(GoogleClientImpl client)
    {
        owner = client;
    }

    /**
     * Always reports a ConnectionResult with code 4 to the sign-in handler.
     */
    @Override
    public final void run()
    {
        ((ApiManager.ApiConnection<?>)owner.callbacks).onSignInFailed(new ConnectionResult(4));
    }
}
