// Stand-in name: the Firebase Realtime Database's DataSnapshot as the tree calls it
// (a() = exists, b() = getChildren, a_4.d = its node). Maps names only.
package le;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public class a extends DataSnapshot {
    public final IndexedNode a_4;

    public a(DatabaseReference ref, Object value) {
        super(ref, value);
        this.a_4 = new IndexedNode(new Node(value));
    }

    public boolean a() {
        return exists();
    }

    public Iterable<DataSnapshot> b() {
        return new a$a(getChildren());
    }
}
