// Stand-in name: the Firebase Realtime Database's ValueEventListener as the tree calls it
// (b = onDataChange, a = onCancelled). Maps names only.
package le;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public interface n_2 extends ValueEventListener {
    void b(a snapshot);

    void a(b error);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        b((a) snapshot);
    }

    @Override
    default void onCancelled(DatabaseError error) {
        a((b) error);
    }
}
