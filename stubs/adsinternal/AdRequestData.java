/*
 * Stand-in for a built Google Mobile Ads request. It is answered with a test ad only when it
 * names a test device; otherwise it gets no fill.
 */
package adsinternal;

import java.util.ArrayList;
import java.util.List;

public class AdRequestData {
    public final List<String> testDevices;

    public AdRequestData(RequestConfig config) {
        testDevices = new ArrayList<>(config.testDevices);
    }

    public boolean namesTestDevice() {
        return !testDevices.isEmpty();
    }
}
