package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Drops its pending result from owner.pendingResults whenever a status arrives, whatever that status is.
 */
public final class ResultRemovalCallback implements wb.g_2.a {
    public final BasePendingResult result;
    public final PendingResultRegistry owner;

    public ResultRemovalCallback(PendingResultRegistry registry, BasePendingResult pendingResult) {
        this.owner = registry;
        this.result = pendingResult;
    }

    @Override
    public final void a(Status status) {
        this.owner.pendingResults.remove(this.result);
    }
}
