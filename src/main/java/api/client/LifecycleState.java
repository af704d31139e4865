/*
 * Keeps one LifecycleCallback per string key for one activity and answers lifecycle queries from
 * the integer level, which code elsewhere sets. getOrCreateCallback builds a missing callback by
 * reflection and registers it through addCallback. When the activity is already created,
 * addCallback posts a LifecycleNotifier to the main looper, so the newcomer is brought up to date
 * after the call returns rather than inside it.
 */
package api.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts lifecycle callbacks for an activity: level is how far the activity got (1 created,
 * 2 started, 3 resumed, 4 stopped, 5 destroyed), savedState its saved bundles by key. A callback
 * added late is caught up on the main thread.
 */
public final class LifecycleState implements LifecycleFragment {
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public int level;
    public Bundle savedState;

    public LifecycleState(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void addCallback(String key, LifecycleCallback callback) {
        // Keys are unique, so adding under a used key throws instead of replacing the earlier
        // callback.
        if (callbacks.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        callbacks.put(key, callback);
        // At level 0 nothing is posted; from level 1 on, a LifecycleNotifier is queued on the main
        // thread for the new callback.
        if (level > 0) {
            handler.post(new LifecycleNotifier(this, callback, key));
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Activity getLifecycleActivity() {
        return activity;
    }

    /** The callback under the key; a new one (made with this host) when there is none. */
    @Override
    public <T extends LifecycleCallback> T getOrCreateCallback(String key, Class<T> type) {
        T callback = getCallbackOrNull(key, type);
        if (callback != null) {
            return callback;
        }
        try {
            // The type needs a public constructor that takes a LifecycleFragment; if it has none,
            // the reflective failure is rethrown as IllegalArgumentException.
            callback = type.getConstructor(LifecycleFragment.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
        if (!callbacks.containsKey(key)) {
            addCallback(key, callback);
        }
        return callback;
    }

    @Override
    public <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> type) {
        // Class.cast passes null through, but a callback of another type stored under the key
        // throws ClassCastException.
        return type.cast(callbacks.get(key));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isCreated() {
        return level > 0;
    }

    @Override
    public boolean isStarted() {
        // Only levels 2 and 3 count as started; stopped (4) and destroyed (5) do not, although
        // isCreated stays true for both.
        return level == 2 || level == 3;
    }
}
