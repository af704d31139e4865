// Stand-in for the Firebase Realtime Database: a snapshot's node (the tree reads it as `d`).
package com.google.firebase.database.snapshot;

public class IndexedNode {
    public final Node d;

    public IndexedNode(Node node) {
        this.d = node;
    }
}
