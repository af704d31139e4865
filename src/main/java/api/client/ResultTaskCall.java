package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.client.f_2;
import api.client.i1_2;
import api.client.j2_2;
import api.client.o_2;

/**
 * Runs an ApiMethod's stored method with the client and task source; failures are delivered to the
 * task.
 */
public final class ResultTaskCall<ResultT> extends FeatureGatedCall {
    public final ApiMethod<wb.a.b, ResultT> apiMethod;
    public final zc.j_2<ResultT> taskSource;
    public final o_2 errorMapper;

    public ResultTaskCall(int apiId, ApiMethod<wb.a.b, ResultT> apiCall, zc.j_2<ResultT> callSource, o_2 mapper) {
        super(apiId);
        this.taskSource = callSource;
        this.apiMethod = apiCall;
        this.errorMapper = mapper;
    }

    @Override
    public final void a(Status status) {
        // Statuses pass through errorMapper before failing the task.
        this.taskSource.a(this.errorMapper.a(status));
    }

    @Override
    public final void c(RuntimeException e) {
        this.taskSource.a(e);
    }

    @Override
    public final void e(f_2.a<?> clientManager) throws DeadObjectException {
        try {
            // Lets the compiler accept the remote exception handlers below
            if (false) {
                throw (DeadObjectException) null;
            }
            // Assumes the method is an ExecutableCall; any other ApiMethod throws
            // ClassCastException, which the RuntimeException handler turns into a task failure.
            ApiMethod<wb.a.b, ResultT> method = this.apiMethod;
            wb.a.f_2 client = clientManager.e;
            zc.j_2<ResultT> task = this.taskSource;
            ((ExecutableCall) method).builder.method.accept(client, task);
        } catch (DeadObjectException e) {
            // Rethrown without failing the task, unlike TaskApiCall, so the caller decides what
            // follows.
            throw e;
        } catch (RemoteException e) {
            Status status = i1_2.d(e);
            this.taskSource.a(this.errorMapper.a(status));
        } catch (RuntimeException e) {
            this.taskSource.a(e);
        }
    }

    @Override
    public final boolean isFeatureOptional(f_2.a<?> clientManager) {
        // Flag and features come straight from the method, so every check agrees with how it was
        // built.
        return this.apiMethod.optional;
    }

    @Override
    public final vb.d_2[] getRequiredFeatures(f_2.a<?> clientManager) {
        return this.apiMethod.requiredFeatures;
    }

    @Override
    public final void b(j2_2 registry, boolean flag) {
        zc.j_2<ResultT> task = this.taskSource;
        // Tracked in registry.b with the flag; the listener removes the task source again once it
        // is called.
        registry.b.put(task, flag);
        zc.d0_2<ResultT> resultTask = task.a_4;
        TaskRemovalListener listener = new TaskRemovalListener(registry, task);
        resultTask.c(zc.k_2.a, listener);
    }
}
