// Stand-in for the Firebase Realtime Database: misuse of the API.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
