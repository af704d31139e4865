// Stand-in for Firebase Authentication: a refused request, with its error code and message.
package com.google.firebase.auth;

/**
 * Extends Exception here, unlike Firebase, where it extends FirebaseException and gives the code
 * through getErrorCode().
 */
public class FirebaseAuthException extends Exception {
    public final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
