/*
 * Stand-in for Facebook Audience Network's NativeBannerAd: a small native ad whose icon shows in
 * a MediaView and whose registered views report clicks.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
        unregisterView();
        if (iconView != null && hasCallToAction()) {
            // A fixed colour fills the icon here, where the real SDK shows the ad's icon image.
            iconView.setImageDrawable(new ColorDrawable(0xFF1565C0));
        }
        registerClickableViews(clickableViews);
    }
}
