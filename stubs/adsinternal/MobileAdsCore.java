/* Stand-in for the Google Mobile Ads core: the one ad service of the process. */
package adsinternal;

public class MobileAdsCore {
    public static final MobileAdsCore instance = new MobileAdsCore();
    public final AdServices adServices = new AdServices();
}
