package api.client;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

/**
 * Replays lifecycle calls to a callback so it catches up with the holder's current progress.
 */
public final class LifecycleDispatch implements Runnable {
    public final LifecycleCallback callback;
    public final String lifecycleKey;
    public final LifecycleState holder;

    public LifecycleDispatch(LifecycleState holder, LifecycleCallback callback, String str) {
        this.holder = holder;
        this.callback = callback;
        this.lifecycleKey = str;
    }

    @Override
    public final void run() {
        LifecycleState holder = this.holder;
        LifecycleCallback callback = this.callback;
        // Each threshold of holder.level adds one more call, always in the same order, so a level of 3 runs
        // the first three. The bundle is looked up by this key and is null when none was kept.
        if (holder.level > 0) {
            callback.onCreate(holder.savedState != null ? holder.savedState.getBundle(this.lifecycleKey) : null);
        }
        if (holder.level >= 2) {
            callback.onStart();
        }
        if (holder.level >= 3) {
            callback.onResume();
        }
        if (holder.level >= 4) {
            callback.onStop();
        }
        if (holder.level >= 5) {
            Objects.requireNonNull(callback);
        }
    }
}
