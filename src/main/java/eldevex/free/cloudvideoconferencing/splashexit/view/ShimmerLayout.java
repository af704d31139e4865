/*
 * Adds no behaviour to ShimmerFrameLayout and only passes on its constructors.
 */
package eldevex.free.cloudvideoconferencing.splashexit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer widget under the name the splash and exit screens use: the served library's
 * ShimmerFrameLayout.
 */
public class ShimmerLayout extends ShimmerFrameLayout {
    public ShimmerLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor and passes the XML attributes on.
     */
    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
