// Stand-in for Firebase Authentication: a credential from another provider (Google).
package com.google.firebase.auth;

public class AuthCredential {
    public final String provider;
    public final String idToken;

    public AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }
}
