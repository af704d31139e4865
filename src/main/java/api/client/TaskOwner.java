package api.client;

/**
 * What a client task is run on behalf of; the task keeps no reference to it.
 */
public final class TaskOwner {
}
