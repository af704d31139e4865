package api.client;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

import api.client.m2_2;

/**
 * Replays lifecycle calls to a callback so it catches up with the holder's current progress.
 */
public final class LifecycleDispatch implements Runnable {
    public final LifecycleCallback callback;
    public final String lifecycleKey;
    public final m2_2 holder;

    public LifecycleDispatch(m2_2 holder, LifecycleCallback callback, String str) {
        this.holder = holder;
        this.callback = callback;
        this.lifecycleKey = str;
    }

    @Override
    public final void run() {
        m2_2 holder = this.holder;
        LifecycleCallback callback = this.callback;
        // Each threshold of holder.e adds one more call, always in the same order, so e of 3 runs
        // the first three. The bundle is looked up by this key and is null when none was kept.
        if (holder.e > 0) {
            callback.e(holder.f != null ? holder.f.getBundle(this.lifecycleKey) : null);
        }
        if (holder.e >= 2) {
            callback.h();
        }
        if (holder.e >= 3) {
            callback.f();
        }
        if (holder.e >= 4) {
            callback.i();
        }
        if (holder.e >= 5) {
            Objects.requireNonNull(callback);
        }
    }
}
