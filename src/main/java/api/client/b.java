package api.client;

import api.Api;

/**
 * The key calls of one API are filed under while they wait for a connection.
 */
public final class b<O> {
    public final Api<O> api;

    public b(Api<O> api) {
        this.api = api;
    }
}
