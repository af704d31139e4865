/* Short name the first commit calls for adsinternal.RequestConfig; d is its set of test devices. */
package ic;

import adsinternal.RequestConfig;

import java.util.Set;

public class lo2 extends RequestConfig {
    public final Set<String> d = testDevices;
}
