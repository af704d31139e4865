/*
 * Item decoration that draws a drawable as a horizontal line below each attached child of a
 * RecyclerView except the last, spanning the width inside the padding.
 */
package app.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.cloudvideoconferencing.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {




        public Drawable divider;


        public DividerItemDecoration(Context context) {


            divider=context.getResources().getDrawable(R.drawable.divider_rv);
        }




        @Override
        public void onDraw(
            Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // Stops one short, so the last attached child gets no divider; while scrolling, that
            // child need not be the last item.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);


                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // A child bottom of 200, a bottom margin of 8 and an intrinsic height of 2 give
                // bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;


                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
