/*
 * Lifecycle host contract: callbacks are registered and fetched by string key and class type, with
 * access to the host Activity and to starting activities for a result.
 */
package api.client;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment extends com.google.android.gms.common.api.internal.LifecycleFragment
{

    public abstract void addCallback(String s, LifecycleCallback lifecycleCallback);

    public abstract Activity getActivity();

    public abstract <T extends LifecycleCallback> T getOrCreateCallback(String s, Class<T> type);

    public abstract void startActivityForResult(Intent intent, int requestCode);
}
