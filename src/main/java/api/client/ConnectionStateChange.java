package api.client;

/**
 * A deferred state action, bound to the state object current when it was made.
 */
public abstract class ConnectionStateChange {
    public final ConnectionState manager;

    /**
     * StateHandler compares this reference with the manager's current state and runs execute only
     * when they match.
     */
    public ConnectionStateChange(ConnectionState manager) {
        this.manager = manager;
    }

    /**
     * Runs under the manager lock, on the handler's looper thread.
     */
    public abstract void execute();
}
