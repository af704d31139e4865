/*
 * Wraps an ApiRequest so the connection layer can run it against a connected client. Every
 * failure, whether a Status or a runtime exception, ends in the request's own fail method. The
 * request is also tracked in a PendingResultRegistry until a status listener reports its outcome.
 */
package api.client;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

import api.Api;
import text.Strings;

/**
 * Runs a ApiRequest call directly against the client and reports every failure on the call itself.
 */
public final class DirectApiCall<A extends ApiRequest<? extends Result, Api.BaseClient>> extends ConnectionCall {
    public final A apiCall;

    /**
     * The version value goes straight to ConnectionCall; this class does not read it.
     */
    public DirectApiCall(int apiVersion, A call) {
        super(apiVersion);

        this.apiCall = call;
    }

    @Override
    public final void setFailedResult(Status status) {
        this.apiCall.fail(status);
    }

    /**
     * Turns an exception into a DEVELOPER_ERROR status whose message is the class name, a colon,
     * then the message.
     */
    @Override
    public final void setRuntimeFailure(RuntimeException e) {
        // For an IllegalStateException with message "bad", this is "IllegalStateException" and the
        // text below reads "IllegalStateException: bad".
        String simpleName = e.getClass().getSimpleName();
        String localizedMessage = e.getLocalizedMessage();
        // The capacity leaves room for the class name and the two characters of ": ".
        String message = Strings.concat(Strings.capacity(localizedMessage, simpleName.length() + 2), simpleName, ": ", localizedMessage);
        Status status = new Status(CommonStatusCodes.DEVELOPER_ERROR, message);
        this.apiCall.fail(status);
    }

    @Override
    public final void notifyPendingResults(PendingResultRegistry registry, boolean flag) {
        A call = this.apiCall;
        // Tracked in registry.pendingResults with the flag; ResultRemovalCallback removes it again once a
        // status arrives.
        registry.pendingResults.put(call, flag);
        call.addStatusListener(new ResultRemovalCallback(registry, call));
    }

    /**
     * Only runtime exceptions are caught here; the DeadObjectException in the signature passes up
     * to the caller.
     */
    @Override
    public final void doExecute(ApiManager.ApiConnection<?> connection) throws DeadObjectException {
        try {
            this.apiCall.run(connection.client);
        } catch (RuntimeException e) {
            // Routes the runtime exception through the same conversion as above, so the request
            // fails with a status instead of throwing.
            this.setRuntimeFailure(e);
        }
    }
}
