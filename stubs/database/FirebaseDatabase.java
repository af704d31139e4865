// Stand-in name: the Firebase Realtime Database's FirebaseDatabase as JoiningMeetingActivity
// imports it. Maps names only.
package database;

public class FirebaseDatabase extends com.google.firebase.database.FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return (FirebaseDatabase) com.google.firebase.database.FirebaseDatabase.getInstance();
    }

    @Override
    public DatabaseReference getReference(String path) {
        return (DatabaseReference) super.getReference(path);
    }
}
