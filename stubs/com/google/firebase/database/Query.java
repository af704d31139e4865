// Stand-in for the Firebase Realtime Database: a location, or its children filtered by
// orderByChild/equalTo, with value listeners.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;

public class Query {
    protected final Repo repo;
    /** The location, "a/b". */
    protected final String path;
    protected final QuerySpec spec;

    protected Query(Repo repo, QuerySpec spec) {
        this.repo = repo;
        this.path = spec.path;
        this.spec = spec;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(repo, path);
    }

    public Query orderByChild(String child) {
        if (spec.orderByChild != null) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        Repo.join("", child);
        return new Query(repo, new QuerySpec(path, child, null, false));
    }

    /**
     * Without orderByChild this filters nothing here, as select then returns the value whole,
     * unlike Firebase, which matches the value against each child's priority.
     */
    public Query equalTo(String value) {
        return filtered(value);
    }

    private Query filtered(Object value) {
        if (spec.hasEqualTo) {
            throw new IllegalArgumentException("Filter already set");
        }
        return new Query(repo, new QuerySpec(path, spec.orderByChild, value, true));
    }

    /** The whole database lives in this process, so every location is always synced. */
    public void keepSynced(boolean keepSynced) {
    }

    private void addEventRegistration(ValueEventRegistration registration) {
        registration.ref = getRef();
        repo.addEventRegistration(registration);
    }

    /** Fires at once with the current value, then on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // The listener is called before this returns, unlike Firebase, which calls it later on the
        // main thread.
        addEventRegistration(new ValueEventRegistration(repo, listener, spec));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        ValueEventRegistration registration = new ValueEventRegistration(repo, listener, spec);
        registration.once = true;
        addEventRegistration(registration);
    }
}
