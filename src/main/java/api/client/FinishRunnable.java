/*
 * Runs connection.runWaiting() on whichever thread or handler executes this runnable.
 */
package api.client;

public final class FinishRunnable implements Runnable {
    public final ApiManager.ApiConnection connection;

    public FinishRunnable(ApiManager.ApiConnection connection) {
        this.connection = connection;
    }

    /**
     * No work of its own; it only defers the connection's call.
     */
    @Override
    public final void run() {
        this.connection.runWaiting();
    }
}
