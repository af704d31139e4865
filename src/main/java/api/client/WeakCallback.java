package api.client;

import java.lang.ref.WeakReference;

import api.client.c1_2;
import api.client.l0_2;

/**
 * Holds the callback weakly so this object does not keep it alive; once it is collected, a() does
 * nothing.
 */
public final class WeakCallback extends c1_2 {
    public WeakReference<l0_2> callbackRef;

    public WeakCallback(l0_2 callback) {
        this.callbackRef = new WeakReference(callback);
    }

    @Override
    public final void a() {
        l0_2 callback = (l0_2) this.callbackRef.get();
        if (callback != null) {
            l0_2.r(callback);
        }
    }
}
