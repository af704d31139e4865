// Stand-in for the Firebase Realtime Database's settings: frozen once the database is in use (no
// more changes), persistence enabled (the in-process tree keeps its data for the life of the app
// either way).
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseException;

public class DatabaseConfig {
    public boolean frozen;
    public boolean persistenceEnabled;

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (frozen) {
            throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
        }
        persistenceEnabled = isEnabled;
    }
}
