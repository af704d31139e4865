/*
 * Runs an ApiMethod from ApiMethod.Builder against a connection's client and completes a
 * TaskCompletionSource. The method must be an ExecutableCall, since doExecute casts to it to reach
 * builder.method. Failures reach the task in three ways: a Status mapped to an exception by the
 * StatusExceptionMapper, a remote error turned into a Status first, or a runtime exception set
 * directly. A DeadObjectException instead passes up untouched. The required features and optional
 * flag come from the ApiMethod and are the same for every connection.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import api.Api;

public final class ResultTaskCall<ResultT> extends FeatureGatedCall {
    public final ApiMethod<Api.BaseClient, ResultT> apiMethod;
    public final TaskCompletionSource<ResultT> taskSource;
    public final StatusExceptionMapper errorMapper;

    /**
     * The id goes to ConnectionCall; the mapper decides which exception a failed Status becomes.
     */
    public ResultTaskCall(int apiId, ApiMethod<Api.BaseClient, ResultT> apiCall, TaskCompletionSource<ResultT> callSource, StatusExceptionMapper mapper) {
        super(apiId);
        this.taskSource = callSource;
        this.apiMethod = apiCall;
        this.errorMapper = mapper;
    }

    @Override
    public final void setFailedResult(Status status) {
        // The mapper, not a fixed ApiException, sets the exception type callers see.
        this.taskSource.setException(this.errorMapper.getException(status));
    }

    @Override
    public final void setRuntimeFailure(RuntimeException e) {
        this.taskSource.setException(e);
    }

    /**
     * The callback gets the raw client and the task source and must complete the task itself on
     * success.
     */
    @Override
    public final void doExecute(ApiManager.ApiConnection<?> connection) throws DeadObjectException {
        try {
            // Lets the compiler accept the remote exception handlers below
            if (false) {
                throw (DeadObjectException) null;
            }
            ((ExecutableCall) this.apiMethod).builder.method.accept(connection.client, this.taskSource);
        } catch (DeadObjectException e) {
            // Rethrown without touching the task, so the caller handles a dead connection and the
            // task stays open.
            throw e;
        } catch (RemoteException e) {
            // Other remote errors become a Status, which is then mapped exactly as in
            // setFailedResult.
            Status status = fromRemoteException(e);
            this.taskSource.setException(this.errorMapper.getException(status));
        } catch (RuntimeException e) {
            this.taskSource.setException(e);
        }
    }

    /**
     * The connection argument is ignored here; the answer is fixed by the ApiMethod, and
     * builder-made methods always say true.
     */
    @Override
    public final boolean isFeatureOptional(ApiManager.ApiConnection<?> connection) {
        return this.apiMethod.optional;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiManager.ApiConnection<?> connection) {
        // Null when the builder's features were never set.
        return this.apiMethod.requiredFeatures;
    }

    @Override
    public final void notifyPendingResults(PendingResultRegistry registry, boolean flag) {
        TaskCompletionSource<ResultT> task = this.taskSource;
        // Tracked in registry.pendingTasks with the flag; the listener removes the task source again once it
        // is called.
        registry.pendingTasks.put(task, flag);
        // The removal listener runs on the main thread when the task completes, whether it
        // succeeds or fails.
        Task<ResultT> resultTask = task.getTask();
        TaskRemovalListener listener = new TaskRemovalListener(registry, task);
        resultTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
