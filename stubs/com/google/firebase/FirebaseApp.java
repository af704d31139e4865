// Stand-in for Firebase's app object (com.google.firebase:firebase-common): the default app of
// the running application, made on first use with the options read from its resources.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    /** One default app per application: a new application (a new process) gets a new one. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app, FirebaseOptions.fromResource(app));
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        Application running = ActivityThread.currentApplication();
        if (running != null && (defaultApp == null || defaultApp.applicationContext != running)) {
            // Initializes on demand from the running application. The real SDK does this at
            // startup through a content provider, and its getInstance only looks the app up.
            initializeApp(running);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
