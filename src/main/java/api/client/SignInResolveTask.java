/*
 * Applies a sign-in response to a ConnectionAttempt, but only while the attempt is at step 0. A
 * failed sign-in either skips sign-in or fails the attempt. A successful one copies account
 * details into the attempt, unless account resolution failed, and then finishes sign-in.
 */
package api.client;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import remote.ResolveAccountResponse;
import signin.SignInResponse;
import text.Strings;

public final class SignInResolveTask extends ConnectionStateChange
{

    public final ConnectionAttempt connectionState;
    public final SignInResponse response;

    @Override
    public final void execute()
    {
        // A response arriving after the attempt left step 0 is ignored.
        if(!connectionState.isAtStep(0))
        {
            return;
        }
        ConnectionResult result = response.connectionResult;
        if(!result.isSuccess())
        {
            // Without a resolution the sign-in step is skipped instead of failing the connection
            if(connectionState.signInRequired && !result.hasResolution())
            {
                connectionState.cancelSignIn();
            } else
            {
                // Any other failure, including one with a resolution or when sign-in is not
                // required, fails the attempt and does not finish sign-in.
                connectionState.failWith(result);
                return;
            }
        } else
        {
            ResolveAccountResponse accountResponse = response.resolveAccountResponse;
            ConnectionResult accountResult = accountResponse.connectionResult;
            // Sign-in succeeding while account resolution fails is logged as unexpected, and the
            // attempt fails with the account result.
            if(!accountResult.isSuccess())
            {
                String s1 = String.valueOf(accountResult);
                // The length argument is the 48-character prefix plus the length of the result
                // text.
                Log.wtf("GACConnecting", Strings.concat(s1.length() + 48, "Sign-in succeeded with resolve account failure: ", s1), new Exception());
                connectionState.failWith(accountResult);
                return;
            }
            connectionState.resolved = true;
            connectionState.hasAccount = accountResponse.hasAccount();
            connectionState.accountName = accountResponse.accountName;
            connectionState.accountId = accountResponse.accountId;
        }
        // Reached either after a skipped sign-in or after a resolved account.
        connectionState.finishSignIn();
    }

    public SignInResolveTask(ConnectionState state, ConnectionAttempt attempt, SignInResponse signInResponse)
    {
        super(state);
        connectionState = attempt;
        response = signInResponse;
    }
}
