/*
 * An immutable holder, filled once with the connection result and the account's name and id.
 */
package remote;

import com.google.android.gms.common.ConnectionResult;

/**
 * The account a sign-in resolved to, or why it could not be resolved.
 */
public final class ResolveAccountResponse {
    public final ConnectionResult connectionResult;
    public final String accountName;
    public final String accountId;

    public ResolveAccountResponse(ConnectionResult connectionResult, String accountName, String accountId) {
        this.connectionResult = connectionResult;
        this.accountName = accountName;
        this.accountId = accountId;
    }

    /**
     * An account counts as present whenever a name was given, whatever connectionResult says. The
     * id is not checked.
     */
    public boolean hasAccount() {
        return accountName != null;
    }
}
