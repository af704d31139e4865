package api.client;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes its task source from owner.pendingTasks when onComplete(...) is called, whatever task is passed in.
 */
public final class TaskRemovalListener implements OnCompleteListener {
    public final TaskCompletionSource task;
    public final PendingResultRegistry owner;

    public TaskRemovalListener(PendingResultRegistry registry, TaskCompletionSource task) {
        this.owner = registry;
        this.task = task;
    }

    @Override
    public final void onComplete(Task task) {
        this.owner.pendingTasks.remove(this.task);
    }
}
