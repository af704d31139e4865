/* Short name the first commit calls for adsinternal.AdRequestData (a built Google Mobile Ads request). */
package ic;

import adsinternal.AdRequestData;

public class io2 extends AdRequestData {
    public io2(lo2 builder) {
        super(builder);
    }
}
