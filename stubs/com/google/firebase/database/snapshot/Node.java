// Stand-in for the Firebase Realtime Database: a node of the tree, holding its plain value.
package com.google.firebase.database.snapshot;

public class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
