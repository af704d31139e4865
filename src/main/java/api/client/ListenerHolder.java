/*
 * A ListenerKey equals itself and differs from any object that is not a ListenerKey. Comparing two
 * distinct keys, or hashing any key, throws NullPointerException.
 */
package api.client;

import java.util.Objects;

public final class ListenerHolder<L>
{
    public static final class ListenerKey<L>
    {

        @Override
        public final boolean equals(Object obj)
        {
            if(this == obj)
            {
                return true;
            }
            if(obj instanceof ListenerKey)
            {
                Objects.requireNonNull((ListenerKey)obj);
                throw null;
            } else
            {
                return false;
            }
        }

        @Override
        public final int hashCode()
        {
            System.identityHashCode(null);
            throw null;
        }
    }
}
