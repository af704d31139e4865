package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * ApiException under the short names its subclasses use: a (failed), c (runtime failure),
 * e (run on a connection), b (track in a registry), d (status of a remote failure).
 */
public abstract class i1_2 extends ApiException {

    public i1_2(int type) {
        super(type);
    }

    public static Status d(RemoteException e) {
        return fromRemoteException(e);
    }

    public abstract void a(Status status);

    public abstract void c(RuntimeException e);

    public abstract void e(f_2.a<?> connection) throws DeadObjectException;

    public abstract void b(PendingResultRegistry registry, boolean flag);

    @Override
    public final void doExecute(f_2.a<?> connection) throws DeadObjectException {
        e(connection);
    }

    @Override
    public final void notifyPendingResults(PendingResultRegistry registry, boolean flag) {
        b(registry, flag);
    }

    @Override
    public final void setFailedResult(Status status) {
        a(status);
    }

    @Override
    public final void setRuntimeFailure(RuntimeException e) {
        c(e);
    }
}
