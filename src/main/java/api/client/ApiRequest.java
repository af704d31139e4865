/*
 * Is a BasePendingResult that also carries the work producing it. run casts the client to the type
 * the subclass expects and executes the call, turning remote errors into a failed result.
 * clientKey tells a connection which of its clients to pass in.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.Api;
import api.ApiClient;

/**
 * A call on one API client whose outcome is a pending result: run it on the client, fail it
 * with a status; clientKey is the key of the client it needs.
 */
public abstract class ApiRequest<R extends Result, A extends Api.BaseClient> extends BasePendingResult<R> {
    public final Api.ClientKey<?> clientKey;

    public ApiRequest(Api.ClientKey<?> key, ApiClient client) {
        super(client);
        this.clientKey = key;
    }

    /** The call itself; it sets the result. */
    public abstract void doExecute(A client) throws RemoteException;

    /** Marks the call as handed to a connection manager. */
    public final void markDispatched() {
        // ClientResultRegistry.cancelAll reads dispatched and does not cancel a dispatched result
        // whose client is still alive.
        this.dispatched = true;
    }

    @SuppressWarnings("unchecked")
    public final void run(Api.BaseClient client) throws DeadObjectException {
        try {
            // Unchecked cast: a client of the wrong type fails here with ClassCastException, which
            // is not caught.
            doExecute((A) client);
        } catch (DeadObjectException e) {
            // A dead object fails the result and is rethrown so the caller can drop the
            // connection; any other remote error only fails the result.
            fail(ConnectionCall.fromRemoteException(e));
            throw e;
        } catch (RemoteException e) {
            fail(ConnectionCall.fromRemoteException(e));
        }
    }

    public final void fail(Status status) {
        if (status.isSuccess()) {
            // A failed result needs a non-success status, so a success status is refused.
            throw new IllegalArgumentException("Failed result must not be success");
        }
        setResult(createFailedResult(status));
    }
}
