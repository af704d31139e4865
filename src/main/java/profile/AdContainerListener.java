package profile;

import android.widget.LinearLayout;

import callbacks.GoogleNativeListener;

import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;

/**
 * Shows the profile screen's loaded native ad in its container: the same card as the thank-you
 * screen's.
 */
public class AdContainerListener extends GoogleNativeListener {
    public AdContainerListener(ProfileActivity activity, LinearLayout container) {
        super(activity, container);
    }
}
