/* Short name the first commit calls for adsinternal.NativeAdService, with its members' short names. */
package ic;

import adsinternal.AdLoaderImpl;
import adsinternal.AdServices;
import adsinternal.NativeAdService;
import android.content.Context;
import android.os.RemoteException;

public class lm2 extends NativeAdService {
    public lm2(AdServices adServices, Context context, String adUnitId) {
        super(adServices, context, adUnitId);
    }

    public void W3(s5_2 listener) throws RemoteException {
        setNativeListener(listener);
    }

    public void q1(y2_2 options) throws RemoteException {
        setNativeOptions(options);
    }

    public void W6(uk2 listener) throws RemoteException {
        setAdListener(listener);
    }

    public AdLoaderImpl K4() throws RemoteException {
        return build();
    }
}
