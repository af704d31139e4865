// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): one
// in-process database per FirebaseApp, see core/Repo.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;

import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseDatabase {
    /** The settings, and the client, null until first used. */
    private final DatabaseConfig config = new DatabaseConfig();
    private Repo repo;

    private FirebaseDatabase() {
    }

    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new WeakHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseDatabase database = INSTANCES.get(app);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(app, database);
        }
        return database;
    }

    synchronized Repo repo() {
        if (repo == null) {
            config.frozen = true;
            // The tree lives only in this process, unlike Firebase, which syncs with a server, so
            // other devices never see these writes.
            repo = new Repo();
        }
        return repo;
    }

    /** Throws rather than ignoring a late call: it must come before any other use of the database. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (repo != null) {
            throw new DatabaseException("Calls to " + "setPersistenceEnabled"
                    + "() must be made before any other usage of FirebaseDatabase instance.");
        }
        config.setPersistenceEnabled(isEnabled);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo(), Repo.join("", path));
    }
}
