package wb;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A result that arrives later.
 */
public abstract class g_2<R extends Result> {

    /** Told the status once the result is set. */
    public interface a {
        void a(Status status);
    }
}
