// Stand-in for the coloured-shadow image view (io.github.armcha.coloredshadow.ShadowImageView),
// which no registry here serves: a plain image view, without the shadow.
package io.github.armcha.coloredshadow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShadowImageView extends AppCompatImageView {
    public ShadowImageView(Context context) {
        super(context);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
