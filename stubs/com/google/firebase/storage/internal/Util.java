// Stand-in for Firebase Storage's address helper: turns a "gs://bucket/path" text into its Uri,
// the path decoded.
package com.google.firebase.storage.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Util {
    /** The Uri of a gs:// address, or null for an empty one. */
    public static Uri normalize(String s) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        if (!s.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket.");
        }
        String rest = s.substring(5);
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : URLDecoder.decode(rest.substring(slash + 1), "UTF-8");
        return new Uri.Builder().scheme("gs").authority(bucket).path("/" + path).build();
    }
}
