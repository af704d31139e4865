/* Short name the first commit calls for adsinternal.AdServices (the Google Mobile Ads service stand-in). */
package ic;

import adsinternal.AdServices;

public class nl2 extends AdServices {
}
