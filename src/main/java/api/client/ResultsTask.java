/*
 * Runs on the coordinator's handler thread and reports either success with the coordinator's
 * scopes or failure with the response's result, then disconnects the sign-in client in both cases.
 */
package api.client;

import signin.SignInResponse;

/**
 * Hands a sign-in response to the sign-in host, then disconnects the sign-in client.
 */
public final class ResultsTask implements Runnable {
    public final SignInCoordinator owner;
    public final SignInResponse response;

    public ResultsTask(SignInCoordinator owner, SignInResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.connectionResult.isSuccess()) {
            // On success only the coordinator's current scopes are passed; the response's account
            // part is not read here.
            owner.callbacks.onSignedIn(owner.scopes);
        } else {
            owner.callbacks.onSignInFailed(response.connectionResult);
        }
        owner.signInClient.disconnect();
    }
}
