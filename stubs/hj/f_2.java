// Stand-in for the offline code-coverage runtime (probe arrays) that the shrunk build called.
package hj;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the offline code-coverage runtime the shrunk build called: hands out one probe
 * array per class id, created on first request and shared by every later request for that id.
 */
public final class f_2 {

    private static final Map<Long, boolean[]> PROBES = new HashMap<>();

    public static synchronized boolean[] a(long classId, String className, int probeCount) {
        boolean[] probes = PROBES.get(classId);
        if (probes == null) {
            probes = new boolean[probeCount];
            PROBES.put(classId, probes);
        }
        return probes;
    }
}
