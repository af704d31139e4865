/*
 * Pending result whose failed result is the failing Status itself, with no other wrapper type.
 */
package api.client;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.ApiClient;

public class StatusPendingResult extends BasePendingResult {
    /**
     * The client is passed to BasePendingResult unchanged.
     */
    public StatusPendingResult(ApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * Returning the status lets callers read the failure code straight from the result.
     */
    @Override
    public Result createFailedResult(Status status) {
        return status;
    }
}
