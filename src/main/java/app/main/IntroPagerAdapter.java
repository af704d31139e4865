/*
 * Pager adapter that inflates one intro page per IntroItem, showing its image and, on the first
 * page only, a welcome logo. Each page's view is added to the container and returned as its key.
 * isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import eldevex.free.cloudvideoconferencing.R;

import java.util.ArrayList;

import app.model.IntroItem;

public class IntroPagerAdapter  extends PagerAdapter {

    public Context context;
    public ArrayList<IntroItem> items;

    public IntroPagerAdapter(Context context, ArrayList<IntroItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null, since its size is read directly.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so it can be added below; attaching here would return the
        // container instead of the page view.
        View view = layoutInflater.inflate(R.layout.itemview_intro, container, false);

        ImageView logo = view.findViewById(R.id.iv_welcome);
        logo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        ImageView imgPreview = view.findViewById(R.id.imgPreview);
        imgPreview.setImageDrawable(items.get(position).getImg());

        container.addView(view);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
