package api.client;

import api.client.j2_2;

/**
 * Removes its task source from owner.b when a(...) is called, whatever task is passed in.
 */
public final class TaskRemovalListener implements zc.d_2 {
    public final zc.j_2 task;
    public final j2_2 owner;

    public TaskRemovalListener(j2_2 registry, zc.j_2 task) {
        this.owner = registry;
        this.task = task;
    }

    @Override
    public final void a(zc.i_2 task) {
        this.owner.b.remove(this.task);
    }
}
