package api.client;

import com.google.android.gms.common.ConnectionResult;

import api.client.f_2;

/**
 * Passes the stored result to callback.A0 on whichever thread runs it.
 */
public final class DeliverResultRunnable implements Runnable {

    public final f_2.a callback;
    public final ConnectionResult result;

    public DeliverResultRunnable(f_2.a callback, ConnectionResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.A0(this.result);
    }
}
