// Stand-in name: the Firebase Realtime Database's priority parsing as the tree calls it
// (b = parsePriority). Maps names only.
package ye;

import com.google.firebase.database.snapshot.Node;

import priority.PriorityUtils;

public class q_2 extends PriorityUtils {
    public static Node b(String path, Object priority) {
        return parsePriority(path, priority);
    }
}
