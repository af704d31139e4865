// Stand-in for Firebase Authentication: the result of a sign-up or sign-in.
package com.google.firebase.auth;

public class AuthResult {
    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
