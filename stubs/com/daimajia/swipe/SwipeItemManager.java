// Stand-in for the swipe library's row manager for list adapters. A registry serves the library
// (com.daimajia.swipelayout:library:1.2.0), but its classes need the old support library
// (android.support.v4), which no registry here serves as a jar (see SwipeLayout). It remembers the
// SwipeLayout bound at each adapter position so a position's row can be closed.
package com.daimajia.swipe;

import android.util.SparseArray;

public class SwipeItemManager {
    private final SparseArray<SwipeLayout> rows = new SparseArray<>();

    public void bind(SwipeLayout layout, int position) {
        // A recycled row leaves its old position, and comes back closed.
        int old = rows.indexOfValue(layout);
        if (old >= 0) rows.removeAt(old);
        layout.close();
        rows.put(position, layout);
    }

    public void closeItem(int position) {
        SwipeLayout layout = rows.get(position);
        if (layout != null) layout.close();
    }
}
