/*
 * Describes a remote call as its required features plus an optional flag. The nested Builder
 * gathers the callback that runs the call against a client and completes a TaskCompletionSource,
 * then build() wraps it in an ExecutableCall. ResultTaskCall later reaches that callback through
 * the stored builder.
 */
package api.client;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.Api;

public abstract class ApiMethod<A extends Api.BaseClient, ResultT> {
    public final Feature[] requiredFeatures;
    public final boolean optional;

    /**
     * The token argument is accepted but not stored.
     */
    public ApiMethod(Feature[] features, boolean optional, InternalToken token) {
        this.requiredFeatures = features;
        this.optional = optional;
    }

    public static <A extends Api.BaseClient, ResultT> Builder<A, ResultT> builder() {
        // Passes a null token, which the Builder constructor ignores.
        return new Builder<>(null);
    }

    public static class Builder<A extends Api.BaseClient, ResultT> {

        public TwoArgCallback<A, TaskCompletionSource<ResultT>> method;
        public Feature[] features;

        public Builder(InternalToken token) {
        }

        /**
         * Every method built here is marked optional, and features stays null unless the caller
         * set it before build().
         */
        public ApiMethod<A, ResultT> build() {
            // Fails with IllegalArgumentException when no callback was set, so a built method
            // always has one to run.
            Preconditions.checkArgument(this.method != null, "execute parameter required");
            return new ExecutableCall(this, this.features, true);
        }
    }
}
