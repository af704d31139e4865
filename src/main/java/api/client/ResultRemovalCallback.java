package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.client.j2_2;

/**
 * Drops its pending result from owner.a whenever a status arrives, whatever that status is.
 */
public final class ResultRemovalCallback implements wb.g_2.a {
    public final BasePendingResult result;
    public final j2_2 owner;

    public ResultRemovalCallback(j2_2 registry, BasePendingResult pendingResult) {
        this.owner = registry;
        this.result = pendingResult;
    }

    @Override
    public final void a(Status status) {
        this.owner.a.remove(this.result);
    }
}
