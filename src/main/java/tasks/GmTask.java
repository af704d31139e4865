/*
 * Sends one GET request and ignores the answer. It reads the response code only to make the
 * request happen, then disconnects.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import common.AppConfig;

/**
 * Run once, on the first start while online: tells the app list server (AppConfig.baseUrl) that
 * the app named by its argument was installed.
 */
public class GmTask extends AsyncTask<String, Void, Void> {

    private final Context context;

    public GmTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... names) {
        try {
            // Only the first argument is used. It is URL-encoded; the package name is appended as
            // it is.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + "gm?app="
                    + URLEncoder.encode(names[0], "UTF-8") + "&package=" + context.getPackageName()).openConnection();
            // Reading the status forces the request to be sent and waits for the reply; the body
            // is never read.
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
        }
        // Network failures are swallowed above, so a failed report is simply lost and the task
        // still returns null.
        return null;
    }
}
