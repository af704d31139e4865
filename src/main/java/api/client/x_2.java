package api.client;

/**
 * Posted when a connected client died during a call: suspends the connection, if its state is
 * still current.
 */
public final class x_2 extends ConnectionStateChange {
    public final ConnectedState2 connected;

    public x_2(ConnectionState state, ConnectedState2 connected) {
        super(state);
        this.connected = connected;
    }

    @Override
    public void execute() {
        connected.onConnectionSuspended(1);
    }
}
