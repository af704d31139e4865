package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.Api;
import api.ApiClient;

/**
 * A call on one API client whose outcome is a pending result: run it on the client (n), fail it
 * (o(status)); o is the key of the client it needs.
 */
public abstract class d_2<R extends Result, A extends Api.BaseClient> extends BasePendingResult<R> {
    public final Api.ClientKey<?> o;

    public d_2(Api.ClientKey<?> key, ApiClient client) {
        super(client);
        this.o = key;
    }

    /** The call itself; it sets the result. */
    public abstract void doExecute(A client) throws RemoteException;

    /** Marks the call as handed to a connection manager. */
    public final void l() {
        this.m = true;
    }

    @SuppressWarnings("unchecked")
    public final void n(Api.BaseClient client) throws DeadObjectException {
        try {
            doExecute((A) client);
        } catch (DeadObjectException e) {
            o(ApiException.fromRemoteException(e));
            throw e;
        } catch (RemoteException e) {
            o(ApiException.fromRemoteException(e));
        }
    }

    public final void o(Status status) {
        if (status.isSuccess()) {
            throw new IllegalArgumentException("Failed result must not be success");
        }
        setResult(d(status));
    }
}
