package api.client;

import com.google.android.gms.common.Feature;

import api.client.f_2;
import api.client.i1_2;

/**
 * Call that reports which features a client must support and whether they are optional.
 */
public abstract class FeatureGatedCall extends i1_2 {

    public FeatureGatedCall(int i) {
        super(i);
    }

    public abstract Feature[] getRequiredFeatures(f_2.a<?> clientManager);

    public abstract boolean isFeatureOptional(f_2.a<?> clientManager);
}
