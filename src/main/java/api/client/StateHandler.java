/*
 * Handler on the manager's looper thread that runs queued connection state changes and rethrows
 * posted runtime exceptions.
 */
package api.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class StateHandler extends Handler {

    public final ClientConnectionManager manager;

    public StateHandler(ClientConnectionManager manager, Looper looper) {
        super(looper);

        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        // Message 1 carries a ConnectionStateChange, 2 carries a RuntimeException, and any other
        // id is only logged.
        if (what != 1) {
            if (what != 2) {
                Log.w("GACStateManager", new StringBuilder(31).append("Unknown message id: ").append(what).toString());
            } else {
                // Rethrows on the looper thread, so the exception comes up there instead of on the
                // thread that posted it.
                throw ((RuntimeException) message.obj);
            }
        } else {
            ConnectionStateChange stateChange = (ConnectionStateChange)message.obj;

            ClientConnectionManager manager = this.manager;
            Objects.requireNonNull(stateChange);
            manager.lock.lock();

            try {
                // Identity check under the lock: a change queued for a state that has since been
                // replaced is dropped without running.
                if (manager.state == stateChange.manager) {
                    stateChange.execute();
                }
            } finally {
                manager.lock.unlock();
            }
        }

    }
}
