// Stand-in for Firebase Authentication: a signed-in user (he.p_2 adds the tree's short names;
// users are made as je.j0_2).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();
}
