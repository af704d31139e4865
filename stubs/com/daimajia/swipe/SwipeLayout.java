// Stand-in for the swipe row widget com.daimajia.swipe.SwipeLayout. A registry serves the library
// (com.daimajia.swipelayout:library:1.2.0), but its classes need the old support library
// (android.support.v4), which no registry here serves as a jar (only as AARs, whose classes a Maven
// class path can't reach). A row whose last child (the surface) slides left to show the first
// child (the bottom, the row's actions). A left swipe opens it; a right swipe or close() shuts
// it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float startOffset;
    private boolean dragging;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void close() {
        if (open) settle(false);
    }

    /** Moves the surface to its open or closed place, telling the listeners. */
    private void settle(boolean toOpen) {
        for (SwipeListener l : listeners) {
            if (toOpen) l.onStartOpen(this); else l.onStartClose(this);
        }
        // The surface jumps straight into place here; the library animates it by default.
        moveTo(toOpen ? -bottomWidth() : 0);
        open = toOpen;
        for (SwipeListener l : listeners) {
            if (toOpen) l.onOpen(this); else l.onClose(this);
        }
    }

    private View getSurface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void moveTo(float offset) {
        View surface = getSurface();
        if (surface == null) return;
        surface.setTranslationX(offset);
        for (SwipeListener l : listeners) l.onUpdate(this, (int) offset, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startOffset = getSurface() == null ? 0 : getSurface().getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only a leftward drag is followed here, while the library can drag toward any
                // edge it is configured for.
                moveTo(Math.max(-bottomWidth(), Math.min(0, startOffset + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Passes the drag distance as xvel and 0 as yvel, where the library reports the
                // release velocity.
                for (SwipeListener l : listeners) l.onHandRelease(this, ev.getX() - downX, 0);
                View surface = getSurface();
                settle(surface != null && surface.getTranslationX() < -bottomWidth() / 2f);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
