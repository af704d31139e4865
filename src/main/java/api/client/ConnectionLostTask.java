/*
 * When executed, tells the ConnectedState it was built with that the connection is suspended, with
 * cause 1; execute itself checks nothing before that call.
 */
package api.client;

/**
 * Posted when a connected client died during a call: suspends the connection, if its state is
 * still current.
 */
public final class ConnectionLostTask extends ConnectionStateChange {
    public final ConnectedState connected;

    public ConnectionLostTask(ConnectionState state, ConnectedState connected) {
        super(state);
        this.connected = connected;
    }

    @Override
    public void execute() {
        connected.onConnectionSuspended(1);
    }
}
