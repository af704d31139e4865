package api.client;

import android.os.Handler;

import java.util.Objects;

import api.client.b;
import api.client.f_2;
import api.client.h_2;
import api.client.y1_2;

public class ConnectionlessHelper extends y1_2 {
    /**
     * Calls waiting on this helper; f() and h() notify the manager only when it is non-empty.
     */
    public final u.c_2<b<?>> pendingCalls = new u.c_2<>(0);

    public f_2 manager;

    public ConnectionlessHelper(h_2 fragment) {
        super(fragment);

        this.d.b("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public void f() {
        if (!this.pendingCalls.isEmpty()) {
            this.manager.a(this);
        }
    }

    @Override
    public void h() {
        this.e = true;

        if (!this.pendingCalls.isEmpty()) {
            this.manager.a(this);
        }
    }

    @Override
    public void i() {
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
    public final void j(vb.b connectionResult, int errorCode) {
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
