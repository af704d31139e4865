// Stand-in for the ReadableBottomBar widget (com.iammert.library.readablebottombar), which no
// reachable registry serves: a plain horizontal bar whose child views are its items. Tapping an
// item selects it and tells the listener its index; selectItem(int) only moves the selection.
package com.iammert.library.readablebottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ReadableBottomBar extends LinearLayout {

    /** The item listener: onItemSelected(index) runs when the user taps the item at index. */
    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    private ItemSelectListener listener;

    public ReadableBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Items are the child views here, while the real widget builds its tabs from an XML tab
        // resource.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(index);
                    if (listener != null) {
                        listener.onItemSelected(index);
                    }
                }
            });
        }
        selectItem(0);
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the item at index as the selected one. */
    public void selectItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
