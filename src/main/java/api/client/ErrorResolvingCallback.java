/*
 * An abstract lifecycle callback that leaves to subclasses both how a failed ConnectionResult is
 * resolved and how pending calls resume afterwards.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * A lifecycle callback that resolves connection errors and resumes work; started is whether its
 * host is started.
 */
public abstract class ErrorResolvingCallback extends LifecycleCallback {
    /**
     * Volatile, so other threads reading the flag see a write from the lifecycle thread.
     */
    public volatile boolean started;

    public ErrorResolvingCallback(LifecycleFragment fragment) {
        super(fragment);
    }

    public abstract void resolveError(ConnectionResult connectionResult, int errorCode);

    public abstract void resumeCalls();
}
