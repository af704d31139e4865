// Stand-in name: the Firebase Realtime Database's DatabaseReference as the tree imports it.
// Maps names only.
package database;

import com.google.firebase.database.core.Repo;

public class DatabaseReference extends com.google.firebase.database.DatabaseReference {
    public DatabaseReference(Repo repo, String path) {
        super(repo, path);
    }

    @Override
    public DatabaseReference child(String pathString) {
        return (DatabaseReference) super.child(pathString);
    }
}
