// Stand-in for Google Sign-In: a Google account. Its ID token carries the email and name for the
// Firebase Auth stand-in.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getIdToken() {
        // Never null here, whereas the real ID token is a Google-signed JWT and is null unless it
        // was requested.
        return Base64.encodeToString((email + "\n" + displayName).getBytes(), Base64.NO_WRAP);
    }
}
