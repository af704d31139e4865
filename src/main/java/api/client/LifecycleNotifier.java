package api.client;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

/**
 * Replays the lifecycle steps a callback has missed, up to owner.level.
 */
public final class LifecycleNotifier
    implements Runnable
{

    public final LifecycleCallback callback;
    public final String key;
    public final LifecycleState owner;

    public LifecycleNotifier(LifecycleState lifecyclestate, LifecycleCallback lifecycleCallback, String s)
    {
        owner = lifecyclestate;
        callback = lifecycleCallback;
        key = s;
    }

    @Override
    public final void run()
    {
        // Steps are cumulative. For example, level 3 runs onCreate, onStart and onResume in that order. The bundle is
        // looked up by key and is null when no state was saved.
        if(owner.level > 0)
        {
            LifecycleCallback lifecycleCallback = callback;
            Bundle bundle;
            if(owner.savedState != null)
            {
                bundle = owner.savedState.getBundle(key);
            } else
            {
                bundle = null;
            }
            lifecycleCallback.onCreate(bundle);
        }
        if(owner.level >= 2)
        {
            callback.onStart();
        }
        if(owner.level >= 3)
        {
            callback.onResume();
        }
        if(owner.level >= 4)
        {
            callback.onStop();
        }
        if(owner.level >= 5)
        {
            Objects.requireNonNull(callback);
        }
    }
}
