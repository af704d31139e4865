// Stand-in for Firebase Storage's StorageReference: a gs:// location in the bucket of a storage.
package com.google.firebase.storage;

import android.net.Uri;

/**
 * Unlike Firebase's, this exposes no methods.
 */
public class StorageReference {
    private final Uri uri;
    private final FirebaseStorage storage;

    StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }
}
