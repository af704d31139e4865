/* Stand-in for Facebook Audience Network's AdOptionsView: the small "AdChoices" label of a native ad. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {
    /**
     * The ad, layout and orientation go unused; a text label stands in.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout, Orientation orientation,
                         int iconSizeDp) {
        super(context);
        setOrientation(HORIZONTAL);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(iconSizeDp / 2f);
        addView(label);
    }

    public enum Orientation {
        HORIZONTAL
    }
}
