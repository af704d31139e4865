// Stand-in for Firebase Authentication: a request to the accounts backend (d = for this app,
// b() = the call to run).
package qc;

import com.google.android.gms.tasks.Task;

public abstract class mj_2 {
    public de.d_2 app;

    public mj_2 d(de.d_2 app) {
        this.app = app;
        return this;
    }

    public mj_2 b() {
        return this;
    }

    public abstract Task<Void> run(ug_2 backend);
}
