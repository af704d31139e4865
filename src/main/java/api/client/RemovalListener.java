/*
 * Callback told when a pending result is removed; RemovalCallback implements it.
 */
package api.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface RemovalListener {
    /**
     * Receives the removed result itself.
     */
    void onResultRemoved(BasePendingResult<?> basePendingResult);
}
