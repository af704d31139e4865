// Stand-in for Firebase's app options: the settings the app carries as string resources.
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {
    /** The Cloud Storage bucket, from the google_storage_bucket string. */
    private final String storageBucket;

    public FirebaseOptions(String storageBucket) {
        this.storageBucket = storageBucket;
    }

    public static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("google_storage_bucket", "string", context.getPackageName());
        // Never null here, whereas the real fromResource returns null when google_app_id is
        // missing.
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }

    public String getStorageBucket() {
        return storageBucket;
    }
}
