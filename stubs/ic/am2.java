/* Short name the first commit calls for adsinternal.MobileAdsCore (the process's ad service as field b). */
package ic;

public class am2 {
    public static final am2 j = new am2();
    public final nl2 b = new nl2();
}
