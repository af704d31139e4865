package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(wb.e_2 googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The status passed in is used as the result unchanged.
     */
    @Override
    public wb.l_2 d(Status status) {
        return status;
    }
}
