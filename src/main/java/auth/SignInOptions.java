/*
 * An immutable pair of account name and id; a null name makes SignInClient.signIn answer
 * SIGN_IN_REQUIRED.
 */
package auth;

/**
 * The account a sign-in client signs in with (none: sign-in is required first).
 */
public final class SignInOptions {
    public final String accountName;
    public final String accountId;

    public SignInOptions(String accountName, String accountId) {
        this.accountName = accountName;
        this.accountId = accountId;
    }
}
