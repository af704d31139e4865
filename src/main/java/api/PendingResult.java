/*
 * Declares only the listener that is told a result's Status once it is set; PendingResult has no
 * other members.
 */
package api;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A result that arrives later.
 */
public abstract class PendingResult<R extends Result> {

    /** Told the status once the result is set. */
    public interface StatusListener {
        void onComplete(Status status);
    }
}
