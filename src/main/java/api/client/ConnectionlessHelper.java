package api.client;

import android.os.Handler;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public class ConnectionlessHelper extends ErrorResolvingCallback {
    /**
     * Calls waiting on this helper; onResume() and onStart() notify the manager only when it is non-empty.
     */
    public final ArraySet<ApiKey<?>> pendingCalls = new ArraySet<>(0);

    public ApiManager manager;

    public ConnectionlessHelper(LifecycleFragment fragment) {
        super(fragment);

        this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public void onResume() {
        if (!this.pendingCalls.isEmpty()) {
            this.manager.setHelper(this);
        }
    }

    @Override
    public void onStart() {
        this.started = true;

        if (!this.pendingCalls.isEmpty()) {
            this.manager.setHelper(this);
        }
    }

    @Override
    public void onStop() {
        this.started = false;

        // Reset manager if required
        ApiManager manager = this.manager;
        // Fails at once if no manager was ever set.
        Objects.requireNonNull(manager);
        // Check and clear happen together under ApiManager.LOCK. The manager is reset only while it still
        // points at this helper, so a newer helper stays in place.
        synchronized (ApiManager.LOCK) {
            if (manager.helper == this) {
                manager.helper = null;
                manager.helperCalls.clear();
            }
        }
    }

    @Override
    public final void resolveError(ConnectionResult connectionResult, int errorCode) {
        ApiManager manager = this.manager;

        // If available then route to the manager otherwise queue a message
        // for it.
        if (!manager.startResolution(connectionResult, errorCode)) {
            Handler handler = manager.handler;
            handler.sendMessage(handler.obtainMessage(5, errorCode, 0, connectionResult));
        }
    }

    @Override
    public final void resumeCalls() {
        this.manager.resumeAll();
    }
}
