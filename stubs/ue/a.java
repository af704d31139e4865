// Stand-in name: the Firebase Realtime Database's class mapper as the tree calls it
// (b = convert a plain value to a model class). Maps names only.
package ue;

import com.google.firebase.database.core.ClassMapper;

public class a extends ClassMapper {
    public static <T> T b(Object value, Class<T> type) {
        return convert(value, type);
    }
}
