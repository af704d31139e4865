// Stand-in for the Firebase Realtime Database's client: the whole database is one in-process
// tree of plain values (maps, strings, numbers, booleans) with the value listeners on it.
package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Repo {
    private Object root;
    private final ArrayList<ValueEventRegistration> registrations = new ArrayList<>();

    public static String[] split(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    public static String join(String path, String child) {
        String clean = child.replaceAll("^/+|/+$", "");
        for (String key : split(clean)) {
            if (key.isEmpty() || key.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid path: " + child);
            }
        }
        return path.isEmpty() ? clean : clean.isEmpty() ? path : path + "/" + clean;
    }

    public Object get(String path) {
        Object node = root;
        for (String key : split(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Snapshots get their own copy, so later writes do not change what a listener was handed. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Writes a plain value at the path; null removes it and any parents it leaves empty. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = split(path);
        if (keys.length == 0) {
            root = value;
        } else {
            if (!(root instanceof Map)) root = new TreeMap<String, Object>();
            ArrayList<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = (Map<String, Object>) root;
            for (int i = 0; i < keys.length - 1; i++) {
                parents.add(node);
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) node.remove(keys[keys.length - 1]);
            else node.put(keys[keys.length - 1], value);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(keys[i]);
                node = parents.get(i);
            }
            if (((Map<String, Object>) root).isEmpty()) root = null;
        }
        // Listeners are called synchronously inside set, unlike Firebase, which raises events
        // later on the main thread.
        for (ValueEventRegistration registration : new ArrayList<>(registrations)) {
            String at = registration.spec.path;
            if (at.equals(path) || at.startsWith(path + "/") || path.startsWith(at + "/") || at.isEmpty() || path.isEmpty()) {
                fire(registration, false);
            }
        }
    }

    public void addEventRegistration(ValueEventRegistration registration) {
        registrations.add(registration);
        fire(registration, true);
    }

    private void fire(ValueEventRegistration registration, boolean first) {
        Object value = registration.spec.select(get(registration.spec.path));
        if (!registrations.contains(registration) || (!first && Objects.equals(value, registration.lastValue))) {
            return;
        }
        registration.lastValue = value;
        if (registration.once) registrations.remove(registration);
        DatabaseReference ref = registration.ref;
        registration.listener.onDataChange(DataSnapshot.of(ref, value));
    }
}
