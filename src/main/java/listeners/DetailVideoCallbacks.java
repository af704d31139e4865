/*
 * Keeps the detail screen with the callback object and overrides none of the inherited video
 * hooks.
 */
package listeners;

import com.google.android.gms.ads.VideoController;

import eldevex.free.cloudvideoconferencing.activity.ItemDetailActivity;

/**
 * Video events of the native ad shown on the screen; the screen does not react to them.
 */
public class DetailVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final ItemDetailActivity activity;

    public DetailVideoCallbacks(ItemDetailActivity activity) {
        this.activity = activity;
    }
}
