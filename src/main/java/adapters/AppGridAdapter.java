/*
 * Shows a RecyclerView grid of apps, one row per AppInfo inflated from ad_item_app with the app's
 * name. A tap starts an ACTION_VIEW intent for the Play Store details page built from that app's
 * package name.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import eldevex.free.cloudvideoconferencing.R;
import model.AppInfo;

/**
 * The app grid of the second splash and exit screens: each app's icon and name; a tap opens the
 * app's store page.
 */
public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.AppHolder> {

    public final Context context;
    public final ArrayList<AppInfo> items;

    public AppGridAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        // The list is copied, so later adds or removes on the caller's list never reach the grid
        // or change getItemCount.
        this.items = new ArrayList<>(apps);
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.ad_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        final AppInfo app = items.get(position);
        holder.name.setText(app.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built per tap from the bound app, e.g. package name a.b gives the
                // details page with id=a.b. The listener is replaced on every bind, so a recycled
                // row never opens the app it showed before.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            // The view is looked up once per inflated row, so each bind only sets text.
            name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
