// Stand-in for Google Sign-In (play-services-auth): the device holds one Google account (a test
// may set another, or null for none); the sign-in intent is answered with it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    public static GoogleSignInAccount deviceAccount =
            new GoogleSignInAccount("device.owner@example.com", "Device Owner", Uri.EMPTY);

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The sign-in screen's answer: the device's account, or a failure when it has none or was left. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || deviceAccount == null) {
            return Tasks.forException(new ApiException(new Status(12501, "No Google account on this device.")));
        }
        // Any non-null intent yields the fixed device account, while the real call reads the
        // chosen account from the intent.
        return Tasks.forResult(deviceAccount);
    }
}
