// Stand-in name: the Firebase Realtime Database's DatabaseException as the tree throws it.
package le;

import com.google.firebase.database.DatabaseException;

public class c_2 extends DatabaseException {
    public c_2(String message) {
        super(message);
    }
}
