/* Stand-in for the Google Mobile Ads request builder's data: the test devices a request names. */
package adsinternal;

import java.util.HashSet;
import java.util.Set;

public class RequestConfig {
    public final Set<String> testDevices = new HashSet<>();
}
