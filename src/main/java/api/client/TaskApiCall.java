/*
 * Base for calls that complete a typed TaskCompletionSource. Subclasses put their work in
 * execute(), and doExecute wraps it so each failure type reaches the task. Status failures and
 * remote errors become ApiException, while runtime exceptions are set as they are.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<T> extends FeatureGatedCall {
    public final TaskCompletionSource<T> taskSource;

    /**
     * Called only through doExecute, which turns what it throws into task failures.
     */
    public abstract void execute(ApiManager.ApiConnection<?> connection);

    public TaskApiCall(int apiId, TaskCompletionSource<T> taskSource) {
        super(apiId);
        this.taskSource = taskSource;
    }

    @Override
    public void setFailedResult(Status status) {
        this.taskSource.setException(new ApiException(status));
    }

    @Override
    public void setRuntimeFailure(RuntimeException e) {
        this.taskSource.setException(e);
    }

    /**
     * Differs from ResultTaskCall here: a dead connection also fails the task before the exception
     * goes up.
     */
    @Override
    public final void doExecute(ApiManager.ApiConnection<?> connection) throws DeadObjectException {
        try {
            // Lets the compiler accept the remote exception handlers below
            if (false) {
                throw (DeadObjectException) null;
            }
            this.execute(connection);
        } catch (DeadObjectException e) {
            // The task fails with an ApiException first; the rethrow then lets the caller deal
            // with the lost connection.
            Status status = fromRemoteException(e);
            this.taskSource.setException(new ApiException(status));
            throw e;
        } catch (RemoteException e) {
            // Remote errors other than a dead object end here and are not passed up.
            Status status = fromRemoteException(e);
            this.taskSource.setException(new ApiException(status));
        } catch (RuntimeException e) {
            // Runtime exceptions fail the task unchanged, without being wrapped in ApiException.
            this.taskSource.setException(e);
        }

    }
}
