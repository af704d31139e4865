/*
 * Wraps one Api. With no equals, two keys match only when they are the same instance.
 */
package api.client;

import api.Api;

/**
 * The key calls of one API are filed under while they wait for a connection.
 */
public final class ApiKey<O> {
    public final Api<O> api;

    public ApiKey(Api<O> api) {
        this.api = api;
    }
}
