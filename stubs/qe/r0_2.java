// Stand-in name: the Firebase Realtime Database's value listener registration as the tree makes it.
package qe;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.QuerySpec;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;

public class r0_2 extends ValueEventRegistration {
    public r0_2(Repo repo, ValueEventListener listener, QuerySpec spec) {
        super(repo, listener, spec);
    }
}
