/*
 * Writes UserInfo objects into the database node "Users" under each user's id, and each write
 * replaces the whole child.
 */
package app.main;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.model.UserInfo;

/**
 * The users' records under "Users", each keyed by the user's id.
 */
public class UserDatabase {
    /**
     * Resolved when the object is built, so the default database instance must be available by
     * then.
     */
    public final DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("Users");

    public void addUser(UserInfo user) {
        usersRef.child(user.getId()).setValue(user);
    }

    /** The whole record is written again, so the caller passes the user as it should be stored. */
    public void updateUser(UserInfo user) {
        usersRef.child(user.getId()).setValue(user);
    }
}
