// Stand-in name: the Firebase Realtime Database's DatabaseReference as the tree calls it
// (i = child, e = keepSynced, f = orderByChild, l = setValueInternal, b_3 = its path,
// b = CompletionListener). Maps names only.
package le;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.Node;

public class d_2 extends database.DatabaseReference {
    public final String b_3;

    public d_2(Repo repo, String path) {
        super(repo, path);
        this.b_3 = path;
    }

    @Override
    public d_2 child(String pathString) {
        return (d_2) super.child(pathString);
    }

    public d_2 i(String pathString) {
        return child(pathString);
    }

    public void e(boolean keepSynced) {
        keepSynced(keepSynced);
    }

    public k_2 f(String child) {
        return (k_2) orderByChild(child);
    }

    public Task<Void> l(Object value, Node priority, b listener) {
        return setValueInternal(value, priority, listener);
    }

    public interface b extends CompletionListener {
        void a(le.b error, d_2 ref);

        @Override
        default void onComplete(DatabaseError error, DatabaseReference ref) {
            a((le.b) error, (d_2) ref);
        }
    }
}
