// Stand-in for the Firebase Realtime Database: which location a query reads and how it filters
// the children there (orderByChild with an optional equalTo).
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Repo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class QuerySpec {
    public final String path;
    public final String orderByChild;
    public final Object equalTo;
    public final boolean hasEqualTo;

    public QuerySpec(String path, String orderByChild, Object equalTo, boolean hasEqualTo) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.hasEqualTo = hasEqualTo;
    }

    /** The part of the stored value this query sees: children ordered by the child's value, then key. */
    public Object select(Object value) {
        if (orderByChild == null || !(value instanceof Map)) return value;
        ArrayList<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object childValue = childOf(entry.getValue());
            if (!hasEqualTo || Objects.equals(childValue, equalTo)
                    || (childValue instanceof Number && equalTo instanceof Number
                    && ((Number) childValue).doubleValue() == ((Number) equalTo).doubleValue())) {
                children.add(new java.util.AbstractMap.SimpleEntry<>((String) entry.getKey(), entry.getValue()));
            }
        }
        children.sort((a, b) -> {
            // Children are compared by their values as text, so 10 sorts before 9, unlike
            // Firebase, which puts missing values first, then false, true, numbers by size, then
            // strings.
            int byValue = String.valueOf(childOf(a.getValue())).compareTo(String.valueOf(childOf(b.getValue())));
            return byValue != 0 ? byValue : a.getKey().compareTo(b.getKey());
        });
        if (children.isEmpty()) return null;
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : children) result.put(entry.getKey(), entry.getValue());
        return result;
    }

    private Object childOf(Object value) {
        Object node = value;
        for (String key : Repo.split(orderByChild)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }
}
