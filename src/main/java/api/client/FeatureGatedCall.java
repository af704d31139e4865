/*
 * Lets a connection ask each call which features it needs and whether those features are optional.
 */
package api.client;

import com.google.android.gms.common.Feature;

public abstract class FeatureGatedCall extends ConnectionCall {

    public FeatureGatedCall(int i) {
        super(i);
    }

    /**
     * May return null; ClearListenerCall does so when no registration exists.
     */
    public abstract Feature[] getRequiredFeatures(ApiManager.ApiConnection<?> connection);

    public abstract boolean isFeatureOptional(ApiManager.ApiConnection<?> connection);
}
