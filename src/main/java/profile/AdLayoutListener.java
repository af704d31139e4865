/*
 * Hides the profile screen's ad layout when a native ad fails to load; other ad events keep their
 * inherited behaviour.
 */
package profile;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;

/**
 * The profile screen's native ad events: the ad card is hidden when no ad comes.
 */
public class AdLayoutListener extends AdListener {
    public final ProfileActivity activity;
    public final LinearLayout adLayout;

    public AdLayoutListener(ProfileActivity activity, LinearLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE also frees the layout's space, so no blank area is left.
        adLayout.setVisibility(View.GONE);
    }
}
