// Stand-in name: the Firebase Realtime Database's DataSnapshot.getChildren() result as the tree
// calls it. Maps names only.
package le;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class a$a implements Iterable<DataSnapshot> {
    public final Iterable<DataSnapshot> children;

    public a$a(Iterable<DataSnapshot> children) {
        this.children = children;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new a$a$a(this);
    }
}
