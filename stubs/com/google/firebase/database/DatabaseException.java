// Stand-in for the Firebase Realtime Database: misuse of the API (also thrown as le.c_2).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
