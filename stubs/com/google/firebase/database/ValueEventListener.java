// Stand-in for the Firebase Realtime Database: a value listener (le.n_2 maps its short names).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
