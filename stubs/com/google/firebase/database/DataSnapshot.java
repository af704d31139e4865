// Stand-in for the Firebase Realtime Database: the value at a location when a listener fires.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    private DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /**
     * A public factory here, unlike Firebase, where only the SDK makes snapshots.
     */
    public static DataSnapshot of(DatabaseReference ref, Object value) {
        return new DataSnapshot(ref, value);
    }

    public boolean exists() {
        return value != null;
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(value, valueType);
    }

    /** The children in the order the query gave them (by key for a plain location). */
    public Iterable<DataSnapshot> getChildren() {
        ArrayList<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(of(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }
}
