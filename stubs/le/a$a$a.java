// Stand-in name: the iterator over a DataSnapshot's children as the tree calls it.
package le;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class a$a$a implements Iterator<DataSnapshot> {
    private final Iterator<DataSnapshot> children;

    public a$a$a(a$a iterable) {
        this.children = iterable.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public DataSnapshot next() {
        return children.next();
    }
}
