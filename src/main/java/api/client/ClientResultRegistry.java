/*
 * Keeps one client's pending results in a weakly held, synchronized set. register adds a result
 * and sets this registry's removal callback on it. cancelAll detaches that callback, cancels the
 * results that were never dispatched or whose client is gone, and drops those that are now ready.
 * CONNECTION_LOST is a shared INTERNAL_ERROR status.
 */
package api.client;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import api.Api;

/**
 * Tracks pending results so they can all be cancelled together.
 */
public final class ClientResultRegistry {
    /**
     * Passed to toArray only for its type; with zero length, toArray allocates a fresh array sized
     * to the set.
     */
    public static final BasePendingResult<?>[] EMPTY_RESULTS;
    public static final Status CONNECTION_LOST;
    public final RemovalListener removalCallback;
    public final Set<BasePendingResult<?>> pendingResults;
    public final Map<Api.ClientKey<?>, Api.Client> apiClients;

    static {
        EMPTY_RESULTS = new BasePendingResult[0];
        CONNECTION_LOST = new Status(CommonStatusCodes.INTERNAL_ERROR, "The connection to Google Play services was lost");
    }

    public ClientResultRegistry(Map<Api.ClientKey<?>, Api.Client> apiClients) {
        // Weak keys let results nobody else references drop out without explicit removal; the
        // synchronized wrapper serialises access from several threads.
        Set<BasePendingResult<?>> set = Collections.newSetFromMap(new WeakHashMap<>());
        pendingResults = Collections.synchronizedSet(set);
        removalCallback = new RemovalCallback(this);
        this.apiClients = apiClients;
    }

    public final void register(BasePendingResult<? extends Result> basePendingResult) {
        this.pendingResults.add(basePendingResult);
        // The removal callback is stored on the result; cancelAll clears it again before
        // cancelling.
        basePendingResult.removalListener.set(this.removalCallback);
    }

    public final void cancelAll() {
        boolean ready;

        // Snapshot first, so removing entries inside the loop cannot disturb iteration; an empty
        // set gives a zero-length array and no work.
        BasePendingResult<?>[] array = this.pendingResults.toArray(EMPTY_RESULTS);
        int length = array.length;

        // Example: for results A (not dispatched), B (dispatched, client alive) and C (client
        // collected), A and C are cancelled, while B leaves the set only if it was already ready.
        int i = 0;
        while (i < length) {
            BasePendingResult<?> pendingResult = array[i];
            // Cleared before the result is touched, so the callback is detached during
            // cancellation.
            pendingResult.removalListener.set(null);

            // Locking the result's own monitor keeps the check, the cancel and the isReady read
            // consistent with one another.
            synchronized (pendingResult.syncLock) {
                // The client is held weakly, so get returns null once it has been collected; a
                // dispatched result of a live client is left to finish on its own.
                if (pendingResult.apiClient.get() == null || !pendingResult.dispatched) {
                    pendingResult.cancel();
                }
                ready = pendingResult.isReady();
            }

            // Only results whose isReady() returned true leave the set; the rest stay tracked.
            if (ready) {
                this.pendingResults.remove(pendingResult);
            }
            i++;
        }
    }
}
