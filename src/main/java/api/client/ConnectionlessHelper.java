package api.client;

import android.os.Handler;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

import api.client.b;
import api.client.f_2;
import api.client.y1_2;

public class ConnectionlessHelper extends y1_2 {
    /**
     * Calls waiting on this helper; onResume() and onStart() notify the manager only when it is non-empty.
     */
    public final ArraySet<b<?>> pendingCalls = new ArraySet<>(0);

    public f_2 manager;

    public ConnectionlessHelper(LifecycleFragment fragment) {
        super(fragment);

        this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public void onResume() {
        if (!this.pendingCalls.isEmpty()) {
            this.manager.a(this);
        }
    }

    @Override
    public void onStart() {
        this.e = true;

        if (!this.pendingCalls.isEmpty()) {
            this.manager.a(this);
        }
    }

    @Override
    public void onStop() {
        this.e = false;

        // Reset manager if required
        f_2 manager = this.manager;
        // Fails at once if no manager was ever set.
        Objects.requireNonNull(manager);
        // Check and clear happen together under f_2.q. The manager is reset only while it still
        // points at this helper, so a newer helper stays in place.
        synchronized (f_2.q) {
            if (manager.k == this) {
                manager.k = null;
                manager.l.clear();
            }
        }
    }

    @Override
    public final void j(ConnectionResult connectionResult, int errorCode) {
        f_2 manager = this.manager;

        // If available then route to the manager otherwise queue a message
        // for it.
        if (!manager.e(connectionResult, errorCode)) {
            Handler handler = manager.n;
            handler.sendMessage(handler.obtainMessage(5, errorCode, 0, connectionResult));
        }
    }

    @Override
    public final void l() {
        this.manager.f();
    }
}
