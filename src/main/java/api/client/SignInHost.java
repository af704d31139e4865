/*
 * Implemented by whatever started sign-in; ResultsTask calls exactly one of these two methods for
 * each response.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Told how a sign-in ended.
 */
public interface SignInHost {
    void onSignedIn(Set<Scope> scopes);

    void onSignInFailed(ConnectionResult result);
}
