/*
 * Stores both values as given, so resolveAccountResponse may be null. When present, it carries a
 * connection result of its own besides this one.
 */
package signin;

import com.google.android.gms.common.ConnectionResult;

import remote.ResolveAccountResponse;

/**
 * The outcome of a sign-in: its result and, on success, the resolved account.
 */
public final class SignInResponse {
    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
