package api.client;

import api.client.n1_2;

/**
 * Describes a call by the features it needs and whether they are optional.
 */
public abstract class ApiMethod<A extends wb.a.b, ResultT> {
    public final vb.d_2[] requiredFeatures;
    public final boolean optional;

    public ApiMethod(vb.d_2[] features, boolean optional, n1_2 token) {
        this.requiredFeatures = features;
        this.optional = optional;
    }

    public static <A extends wb.a.b, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>(null);
    }

    public static class Builder<A extends wb.a.b, ResultT> {

        public TwoArgCallback<A, zc.j_2<ResultT>> method;
        public vb.d_2[] features;

        public Builder(n1_2 token) {
        }

        public ApiMethod<A, ResultT> build() {
            // Fails early when no method was set, since the method is later invoked without a null
            // check.
            tb.a.c(this.method != null, "execute parameter required");
            // Passes true for optional, so every call built here has optional features.
            return new ExecutableCall(this, this.features, true);
        }
    }
}
