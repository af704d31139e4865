// Stand-in for the Firebase Realtime Database: an error handed to onCancelled.
package com.google.firebase.database;

/**
 * Carries only a message, unlike Firebase, whose errors also have a code and details.
 */
public class DatabaseError {
    private final String message;

    protected DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
