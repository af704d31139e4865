// Stand-in for Google Sign-In: a Google account (the tree reads g = email, h = display name,
// i = photo). Its ID token carries the email and name for the Firebase Auth stand-in.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;

public class GoogleSignInAccount {
    public final String g;
    public final String h;
    public final Uri i;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.g = email;
        this.h = displayName;
        this.i = photoUrl;
    }

    public String getEmail() {
        return g;
    }

    public String getIdToken() {
        return Base64.encodeToString((g + "\n" + h).getBytes(), Base64.NO_WRAP);
    }
}
