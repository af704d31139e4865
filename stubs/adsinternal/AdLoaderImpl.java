/*
 * Stand-in for the Google Mobile Ads native ad loader. loadAd answers on the main looper: a
 * loaded test ad goes to the native ad listener, no fill to the AdListener's onAdFailedToLoad.
 */
package adsinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoaderImpl {
    public final NativeAdService service;

    public AdLoaderImpl(NativeAdService service) {
        this.service = service;
    }

    public void loadAd(final AdRequestData request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UnifiedNativeAd ad = service.adServices.loadNativeAd(service.adUnitId, request);
                if (ad != null && service.nativeListener != null) {
                    service.nativeListener.listener.onUnifiedNativeAdLoaded(ad);
                } else if (ad == null && service.adListener != null) {
                    service.adListener.listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }

    /** The short name ItemListActivity, ItemDetailActivity and ProfileActivity call. */
    public void e1(AdRequestData request) throws RemoteException {
        loadAd(request);
    }
}
