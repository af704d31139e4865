/*
 * Feeds a ListView with one row per entry of titles, reusing recycled row views. A row is inflated
 * from item_help_question only when none is handed back, and its txtQuestion text is set to the
 * title at that position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import eldevex.free.cloudvideoconferencing.R;

import java.util.ArrayList;

/**
 * The help list's rows: one question title each. titles and descriptions are parallel lists;
 * the row at a position shows the title at that position.
 */
public class ItemListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> descriptions;
    public final ArrayList<String> titles;

    public ItemListAdapter(Context context, ArrayList<String> descriptions, ArrayList<String> titles) {
        this.context = context;
        this.descriptions = descriptions;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The row count follows titles alone. Both lists are held by reference, so a caller that
        // changes them must call notifyDataSetChanged.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id is not stable once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the ListView has no recycled row to reuse. Passing parent with attach
        // false gives the row the list's layout params without adding it twice.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_help_question, parent, false);
        }
        TextView titleView = convertView.findViewById(R.id.txtQuestion);
        titleView.setText(titles.get(position));
        return convertView;
    }
}
