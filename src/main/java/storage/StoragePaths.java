/*
 * Both paths are fixed when the class loads. cacheDir is a dot-named, hidden folder inside
 * rootDir.
 */
package storage;

import android.os.Environment;

/**
 * The app's folders on external storage, made by SecondSplashActivity.
 */
public class StoragePaths {
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Meetings";
    public static final String cacheDir = rootDir + "/.cache";
}
