/*
 * Process-wide static state: every screen reads and writes the same fields and lists, and they
 * last as long as the process does.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import model.AppInfo;

/**
 * Settings and the app lists that the splash and exit screens share.
 */
public class AppConfig {

    // The app list server; the system property app.baseUrl sets it, else this machine.
    public static String baseUrl = System.getProperty("app.baseUrl", "http://localhost:8765/");
    // The list loaded with the new-list flag, and the list shown on the second splash.
    public static ArrayList<AppInfo> loadedApps = new ArrayList<>();
    public static ArrayList<AppInfo> cachedApps = new ArrayList<>();

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only a connected network counts; one that is still connecting returns false.
        return info != null && info.isConnected();
    }
}
