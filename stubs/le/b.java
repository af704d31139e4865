// Stand-in name: the Firebase Realtime Database's DatabaseError as the tree calls it.
package le;

import com.google.firebase.database.DatabaseError;

public class b extends DatabaseError {
    public b(String message) {
        super(message);
    }
}
