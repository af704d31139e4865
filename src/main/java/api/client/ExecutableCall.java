/*
 * Concrete ApiMethod that keeps its Builder, so ResultTaskCall can get the callback out of it.
 */
package api.client;

public final class ExecutableCall extends ApiMethod {
    public final Builder builder;

    /**
     * Features and the optional flag go to ApiMethod; the token is null.
     */
    public ExecutableCall(Builder builder, com.google.android.gms.common.Feature[] features, boolean optional) {
        super(features, optional, null);
        this.builder = builder;
    }
}
