// Stand-in for Firebase Authentication: a signed-in user (he.p_2 adds the tree's short names;
// users are made as je.j0_2).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    /** As it was when the user signed in or was last reloaded. */
    public abstract boolean isEmailVerified();

    public abstract Task<Void> reload();
}
