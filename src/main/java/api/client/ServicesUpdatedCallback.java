/*
 * Abstract and stateless; each subclass supplies the reaction itself.
 */
package api.client;

/**
 * Told when the services a client needs were updated, so it can connect again.
 */
public abstract class ServicesUpdatedCallback {
    public abstract void onServicesUpdated();
}
