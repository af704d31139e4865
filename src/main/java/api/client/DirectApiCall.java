package api.client;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

import api.Api;
import text.Strings;
import api.client.d_2;
import api.client.f_2;
import api.client.i1_2;

/**
 * Runs a d_2 call directly against the client and reports every failure on the call itself.
 */
public final class DirectApiCall<A extends d_2<? extends Result, Api.BaseClient>> extends i1_2 {
    public final A apiCall;

    public DirectApiCall(int apiVersion, A call) {
        super(apiVersion);

        this.apiCall = call;
    }

    @Override
    public final void a(Status status) {
        this.apiCall.o(status);
    }

    @Override
    public final void c(RuntimeException e) {
        String simpleName = e.getClass().getSimpleName();
        String localizedMessage = e.getLocalizedMessage();
        // Message is the class name, ": ", then the message; the length hint counts the name plus
        // 2 for the separator.
        String message = Strings.concat(Strings.capacity(localizedMessage, simpleName.length() + 2), simpleName, ": ", localizedMessage);
        Status status = new Status(10, message);
        this.apiCall.o(status);
    }

    @Override
    public final void b(PendingResultRegistry registry, boolean flag) {
        A call = this.apiCall;
        // Tracked in registry.pendingResults with the flag; ResultRemovalCallback removes it again once a
        // status arrives.
        registry.pendingResults.put(call, flag);
        call.b(new ResultRemovalCallback(registry, call));
    }

    @Override
    public final void e(f_2.a<?> clientManager) throws DeadObjectException {
        try {
            this.apiCall.n(clientManager.e);
        } catch (RuntimeException e) {
            this.c(e);
        }
    }
}
