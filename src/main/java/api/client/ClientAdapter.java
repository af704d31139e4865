package api.client;

import api.Api;

/**
 * A client that only adapts another, plain client to the connection manager.
 */
public abstract class ClientAdapter implements Api.Client {
}
