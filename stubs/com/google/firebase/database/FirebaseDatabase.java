// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): one
// in-process database per FirebaseApp, see core/Repo. The tree also calls it as le.g_2 and
// database.FirebaseDatabase, thin subclasses that only map names; the instance is made as the
// deepest of them so every caller's name fits it.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseDatabase {
    /** The settings (read in the tree as `b`) and the client, null until first used (`c`). */
    public final qe.h_2 b = new qe.h_2();
    public Repo c;

    protected FirebaseDatabase() {
    }

    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new WeakHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseDatabase database = INSTANCES.get(app);
        if (database == null) {
            database = new le.g_2();
            INSTANCES.put(app, database);
        }
        return database;
    }

    synchronized Repo repo() {
        if (c == null) {
            b.i = true;
            c = new Repo();
        }
        return c;
    }

    public DatabaseReference getReference(String path) {
        return new le.d_2(repo(), Repo.join("", path));
    }
}
