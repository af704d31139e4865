package api.client;

public final class FinishRunnable implements Runnable {
    public final ApiManager.ApiConnection manager;

    public FinishRunnable(ApiManager.ApiConnection manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.runWaiting();
    }
}
