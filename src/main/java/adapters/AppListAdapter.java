package adapters;

import android.content.Context;

import java.util.ArrayList;

import model.AppInfo;

/**
 * The exit screen's app grid: the same grid as AppGridAdapter, under the name ExitActivity uses.
 */
public class AppListAdapter extends AppGridAdapter {
    public AppListAdapter(Context context, ArrayList<AppInfo> apps) {
        super(context, apps);
    }
}
