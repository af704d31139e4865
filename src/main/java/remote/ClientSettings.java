package remote;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * What a client connection asks for: the scopes it requires and whether it signs in first.
 */
public final class ClientSettings {
    public final Set<Scope> requiredScopes;
    public final boolean signInRequired;

    public ClientSettings(Set<Scope> requiredScopes, boolean signInRequired) {
        this.requiredScopes = requiredScopes;
        this.signInRequired = signInRequired;
    }
}
