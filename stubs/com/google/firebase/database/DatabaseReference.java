// Stand-in for the Firebase Realtime Database: a location that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.core.view.QuerySpec;

import java.security.SecureRandom;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static int pushCounter;

    DatabaseReference(Repo repo, String path) {
        super(repo, new QuerySpec(path, null, null, false));
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(repo, Repo.join(path, pathString));
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A new child with a unique key: eight characters of the time in ms, then twelve random ones,
     * so keys made later sort after earlier ones.
     */
    public DatabaseReference push() {
        StringBuilder key = new StringBuilder();
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            for (int i = 7; i >= 0; i--) key.append(PUSH_CHARS.charAt((int) ((now >> (6 * i)) & 63)));
            // Keys made in one millisecond differ by a counter in the first two of the twelve
            // characters, unlike Firebase, which increments the previous key's random characters
            // instead.
            key.append(PUSH_CHARS.charAt((pushCounter >> 6) & 63)).append(PUSH_CHARS.charAt(pushCounter & 63));
        }
        for (int i = 0; i < 10; i++) key.append(PUSH_CHARS.charAt(RANDOM.nextInt(64)));
        return child(key.toString());
    }

    public Task<Void> setValue(Object value) {
        return setValueInternal(value, null);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValueInternal(value, listener);
    }

    /**
     * Writes the value (null removes the location), tells the listeners whose data changed, then
     * completes.
     */
    private Task<Void> setValueInternal(Object value, CompletionListener listener) {
        repo.set(path, CustomClassMapper.convertToPlainJavaTypes(value));
        if (listener != null) {
            // Called before setValue returns and always without an error, unlike Firebase, which
            // reports later on the main thread once the server has the write.
            listener.onComplete(null, this);
        }
        return Tasks.forResult(null);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
