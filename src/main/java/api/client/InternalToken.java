/*
 * Has no state or behaviour; only the type itself is used, as a parameter marker.
 */
package api.client;

/**
 * Marks the package-internal constructors of call descriptions; never instantiated.
 */
public final class InternalToken {
    private InternalToken() {
    }
}
