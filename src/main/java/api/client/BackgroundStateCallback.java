/*
 * Forwards background-state changes from BackgroundDetector to an ApiManager as message 1, with
 * the new state as a boxed Boolean, so inBackground is only written on the manager's handler
 * thread.
 */
package api.client;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundStateCallback implements BackgroundDetector.BackgroundStateChangeListener {
    public final ApiManager manager;

    public BackgroundStateCallback(ApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean bool) {
        Handler handler = this.manager.handler;
        // Posts message 1 to the manager's handler rather than acting on the calling thread.
        handler.sendMessage(handler.obtainMessage(1, bool));
    }
}
