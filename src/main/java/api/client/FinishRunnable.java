package api.client;

import api.client.f_2;

public final class FinishRunnable implements Runnable {
    public final f_2.a manager;

    public FinishRunnable(f_2.a manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.f();
    }
}
