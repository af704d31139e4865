package api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * A lifecycle callback that resolves connection errors (j) and resumes work (l); e is whether its
 * host is started.
 */
public abstract class y1_2 extends LifecycleCallback {
    public volatile boolean e;

    public y1_2(LifecycleFragment fragment) {
        super(fragment);
    }

    public abstract void j(ConnectionResult connectionResult, int errorCode);

    public abstract void l();
}
