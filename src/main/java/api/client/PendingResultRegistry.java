/*
 * Tracks pending results and task completion sources in weak-keyed synchronized maps, each with a
 * Boolean. cancelAll fails the selected entries with one status.
 */
package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry
{

    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());

    public final void cancelAll(boolean flag, Status status)
    {
        HashMap<BasePendingResult<?>, Boolean> results;
        // Each map is copied under its own lock. Failing the entries then runs without holding
        // either lock and is unaffected by concurrent additions or removals.
        synchronized(pendingResults)
        {
            results = new HashMap<>(pendingResults);
        }
        HashMap<TaskCompletionSource<?>, Boolean> tasks;
        synchronized(pendingTasks)
        {
            tasks = new HashMap<>(pendingTasks);
        }
        for(Map.Entry<BasePendingResult<?>, Boolean> entry : results.entrySet())
        {
            // With flag true every entry fails. With flag false only entries mapped to true fail,
            // so cancelAll(false, s) skips an entry mapped to false.
            if(!flag && !entry.getValue())
            {
                continue;
            }
            entry.getKey().forceFailure(status);
        }

        for(Map.Entry<TaskCompletionSource<?>, Boolean> taskEntry : tasks.entrySet())
        {
            if(!flag && !taskEntry.getValue())
            {
                continue;
            }
            // Task sources fail with an ApiException that wraps the same status.
            taskEntry.getKey().setException(new ApiException(status));
        }
    }
}
