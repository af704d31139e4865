/*
 * Fetches and parses the list on a new background thread for each call, then posts the result to
 * the main thread through a Handler. fetch turns any network or parse failure into null.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import common.AppConfig;
import model.AppInfo;

/**
 * Loads an app list (a JSON array of AppInfo) from AppConfig.baseUrl joined with a path, off the
 * main thread.
 */
public class AppLoader {

    public interface AppLoadListener {
        void onAppsLoaded(ArrayList<AppInfo> apps, boolean isLoadedNew);
    }

    /**
     * The list reaches the listener on the main thread with the flag it was asked with; a list
     * that cannot be had arrives as null.
     */
    public void load(final AppLoadListener listener, final String path, final boolean isLoadedNew) {
        // The handler is bound to the main looper whichever thread calls load, so the listener
        // always runs on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts its own thread, so two loads can finish in either order.
                final ArrayList<AppInfo> apps = fetch(path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAppsLoaded(apps, isLoadedNew);
                    }
                });
            }
        }).start();
    }

    private static ArrayList<AppInfo> fetch(String path) {
        try {
            // The URL is a plain concatenation, so path must supply any separator the base URL
            // lacks.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + path).openConnection();
            // Ten-second limits on connecting and on each read mean a stalled server ends in an
            // IOException and a null list.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // An error status makes getInputStream throw, so it also yields null.
            // try-with-resources closes the reader, and finally disconnects on every path.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                // The TypeToken carries the generic element type that a plain class literal would
                // lose. Gson returns null for an empty body.
                return new Gson().fromJson(reader, new TypeToken<ArrayList<AppInfo>>() {
                }.getType());
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
