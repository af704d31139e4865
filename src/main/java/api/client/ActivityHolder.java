/*
 * Wraps an Activity that is checked non-null at construction, and exposes it as a final Object
 * field.
 */
package api.client;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;

public class ActivityHolder
{
    public final Object activity;

    public ActivityHolder(Activity activity)
    {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
