/*
 * Keeps a ClientResultRegistry in step by deleting each pending result reported as removed from
 * its pendingResults.
 */
package api.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class RemovalCallback implements RemovalListener {
    public final ClientResultRegistry registry;

    public RemovalCallback(ClientResultRegistry registry) {
        this.registry = registry;
    }

    /**
     * Removing a result that is not in the collection simply leaves it unchanged.
     */
    @Override
    public final void onResultRemoved(BasePendingResult<?> basePendingResult) {
        this.registry.pendingResults.remove(basePendingResult);
    }
}
