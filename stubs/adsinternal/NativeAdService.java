/*
 * Stand-in for the Google Mobile Ads native ad loader builder: takes the loaded-ad listener, the
 * options and the AdListener, then builds the loader.
 */
package adsinternal;

import android.content.Context;
import android.os.RemoteException;

public class NativeAdService {
    public final AdServices adServices;
    public final Context context;
    public final String adUnitId;
    public NativeAdCallbackWrapper nativeListener;
    public NativeAdOptionsWrapper nativeOptions;
    public AdListenerWrapper adListener;

    public NativeAdService(AdServices adServices, Context context, String adUnitId) {
        this.adServices = adServices;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeListener(NativeAdCallbackWrapper listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setNativeOptions(NativeAdOptionsWrapper options) throws RemoteException {
        nativeOptions = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderImpl build() throws RemoteException {
        return new AdLoaderImpl(this);
    }
}
