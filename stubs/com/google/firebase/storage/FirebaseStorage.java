// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): the storage of the
// default FirebaseApp in one bucket, named by the app's options. It hands out references only:
// nothing is uploaded or downloaded.
package com.google.firebase.storage;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.internal.Util;

import java.io.UnsupportedEncodingException;

public class FirebaseStorage {
    /** The bucket's name, the authority of its gs:// address; empty when none is given. */
    private final String bucketName;

    private FirebaseStorage(String bucket) {
        this.bucketName = bucket;
    }

    /** The storage of the default app, in the bucket its options name. */
    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        Preconditions.checkArgument(app != null, "Null is not a valid value for the FirebaseApp.");
        String bucket = app.getOptions().getStorageBucket();
        if (bucket == null) {
            return getInstance(null);
        }
        try {
            return getInstance(Util.normalize("gs://" + bucket));
        } catch (UnsupportedEncodingException e) {
            Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
    }

    /** The storage in the bucket that the gs:// address names (null: no bucket). */
    private static FirebaseStorage getInstance(Uri url) {
        if (url != null && !"gs".equalsIgnoreCase(url.getScheme())) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        // A new instance on every call, unlike Firebase, which keeps one per app and bucket.
        return new FirebaseStorage(url == null || url.getAuthority() == null ? "" : url.getAuthority());
    }

    /** The root of the bucket; with no bucket name this throws. */
    public StorageReference getReference() {
        if (TextUtils.isEmpty(bucketName)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri storageUri = new Uri.Builder().scheme("gs").authority(bucketName).path("/").build();
        return getReference(storageUri);
    }

    private StorageReference getReference(Uri uri) {
        Preconditions.checkNotNull(uri, "uri must not be null");
        Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || uri.getAuthority().equalsIgnoreCase(bucketName),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        return new StorageReference(uri, this);
    }
}
