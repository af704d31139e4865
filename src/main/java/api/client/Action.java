/*
 * Single no-argument callback; nothing in these files calls or implements it.
 */
package api.client;

public interface Action {
    /**
     * Runs the action and returns nothing.
     */
    void execute();
}
