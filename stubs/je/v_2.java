// Stand-in for Firebase Authentication: the main-thread handler (d) that auth-state events are
// posted to.
package je;

import android.os.Handler;
import android.os.Looper;

public class v_2 {
    public final Handler d = new Handler(Looper.getMainLooper());
}
