/*
 * The constructor stores the scope set and the options as given, without copying or checking them.
 * Later changes to the caller's set therefore show through requiredScopes.
 */
package remote;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import auth.SignInOptions;

/**
 * What a client connection asks for: the scopes it requires and, when it signs in first, the
 * sign-in options (null: no sign-in).
 */
public final class ClientSettings {
    public final Set<Scope> requiredScopes;
    public final SignInOptions signInOptions;

    public ClientSettings(Set<Scope> requiredScopes, SignInOptions signInOptions) {
        this.requiredScopes = requiredScopes;
        this.signInOptions = signInOptions;
    }
}
