package api.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Passes the stored result to connection.failAll on whichever thread runs it.
 */
public final class DeliverResultRunnable implements Runnable {

    public final ApiManager.ApiConnection connection;
    public final ConnectionResult result;

    public DeliverResultRunnable(ApiManager.ApiConnection connection, ConnectionResult result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public final void run() {
        this.connection.failAll(this.result);
    }
}
