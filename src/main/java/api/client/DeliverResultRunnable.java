package api.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Passes the stored result to callback.failAll on whichever thread runs it.
 */
public final class DeliverResultRunnable implements Runnable {

    public final ApiManager.ApiConnection callback;
    public final ConnectionResult result;

    public DeliverResultRunnable(ApiManager.ApiConnection callback, ConnectionResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.failAll(this.result);
    }
}
