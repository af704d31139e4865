package api.client;

/**
 * A listener registered with a client connection under its key.
 */
public final class ListenerRegistration {
}
