package api.client;

import java.lang.ref.WeakReference;

/**
 * Holds the callback weakly so this object does not keep it alive; once it is collected, onServicesUpdated() does
 * nothing.
 */
public final class WeakCallback extends ServicesUpdatedCallback {
    public WeakReference<ApiClientImpl> callbackRef;

    public WeakCallback(ApiClientImpl callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void onServicesUpdated() {
        ApiClientImpl callback = this.callbackRef.get();
        if (callback != null) {
            ApiClientImpl.reconnect(callback);
        }
    }
}
