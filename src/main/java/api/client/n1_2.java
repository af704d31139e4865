package api.client;

/**
 * Marks the package-internal constructors of call descriptions; never instantiated.
 */
public final class n1_2 {
    private n1_2() {
    }
}
