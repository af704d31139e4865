/*
 * Keeps the list screen with the callback object and overrides none of the inherited video hooks.
 */
package listeners;

import com.google.android.gms.ads.VideoController;

import eldevex.free.cloudvideoconferencing.activity.ItemListActivity;

/**
 * Video events of the native ad shown on the screen; the screen does not react to them.
 */
public class ListVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final ItemListActivity activity;

    public ListVideoCallbacks(ItemListActivity activity) {
        this.activity = activity;
    }
}
