package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.PendingResult;

/**
 * Drops its pending result from owner.pendingResults whenever a status arrives, whatever that status is.
 */
public final class ResultRemovalCallback implements PendingResult.StatusListener {
    public final BasePendingResult result;
    public final PendingResultRegistry owner;

    public ResultRemovalCallback(PendingResultRegistry registry, BasePendingResult pendingResult) {
        this.owner = registry;
        this.result = pendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        this.owner.pendingResults.remove(this.result);
    }
}
