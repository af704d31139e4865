/*
 * An immutable holder for one drawable; IntroActivity fills it and hands a list of them to the
 * pager adapter.
 */
package app.model;

import android.graphics.drawable.Drawable;

/**
 * One page of the intro pager: the picture it shows.
 */
public class IntroItem {
    private final Drawable img;

    public IntroItem(Drawable img) {
        this.img = img;
    }

    public Drawable getImg() {
        return img;
    }
}
