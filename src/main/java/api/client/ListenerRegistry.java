/*
 * Set of ListenerHolders backed by weak keys, so holders referenced nowhere else can drop out.
 */
package api.client;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ListenerRegistry
{

    public final Set<ListenerHolder<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());
}
