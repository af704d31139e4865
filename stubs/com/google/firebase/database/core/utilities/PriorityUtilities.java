// Stand-in for the Firebase Realtime Database's priority parsing: a priority is null, a string
// or a number.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.snapshot.Node;

public class PriorityUtilities {
    public static Node parsePriority(String path, Object priority) {
        if (priority != null && !(priority instanceof String) && !(priority instanceof Number)) {
            throw new DatabaseException("Invalid priority type at " + path + ": " + priority.getClass().getName());
        }
        return new Node(priority);
    }
}
