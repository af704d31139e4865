/* Short name the first commit calls for adsinternal.AdParams (the mediation adapter creator). */
package ic;

import adsinternal.AdParams;

public class fb_2 extends AdParams {
}
