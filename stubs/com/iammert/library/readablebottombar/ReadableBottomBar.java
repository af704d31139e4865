// Stand-in for the ReadableBottomBar widget (com.iammert.library.readablebottombar), which no
// reachable registry serves: a plain horizontal bar whose child views are its items. Tapping an
// item selects it and tells the listener its index; b(int) only moves the selection.
package com.iammert.library.readablebottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ReadableBottomBar extends LinearLayout {

    /** The item listener: a(index) runs when the user taps the item at index. */
    public interface a {
        void a(int index);
    }

    private a listener;

    public ReadableBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    b(index);
                    if (listener != null) {
                        listener.a(index);
                    }
                }
            });
        }
        b(0);
    }

    public void setOnItemSelectListener(a listener) {
        this.listener = listener;
    }

    /** Marks the item at index as the selected one. */
    public void b(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
