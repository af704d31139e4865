package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.client.f_2;
import api.client.i1_2;

/**
 * Call whose outcome is delivered to a task source, either as a result or as an exception.
 */
public abstract class TaskApiCall<T> extends FeatureGatedCall {
    public final TaskCompletionSource<T> taskSource;

    public abstract void doExecute2(f_2.a<?> clientManager);

    public TaskApiCall(int apiId, TaskCompletionSource<T> taskSource) {
        super(apiId);
        this.taskSource = taskSource;
    }

    @Override
    public void a(Status status) {
        this.taskSource.setException(new com.google.android.gms.common.api.ApiException(status));
    }

    @Override
    public void c(RuntimeException e) {
        this.taskSource.setException(e);
    }

    /**
     * A DeadObjectException fails the task and is also rethrown so the caller learns the
     * connection died. Other RemoteExceptions only fail the task, and runtime exceptions reach it
     * unwrapped.
     */
    @Override
    public final void e(f_2.a<?> clientManager) throws DeadObjectException {
        try {
            // Lets the compiler accept the remote exception handlers below
            if (false) {
                throw (DeadObjectException) null;
            }
            this.doExecute2(clientManager);
        } catch (DeadObjectException e) {
            Status status = i1_2.d(e);
            this.taskSource.setException(new com.google.android.gms.common.api.ApiException(status));
            throw e;
        } catch (RemoteException e) {
            Status status = i1_2.d(e);
            this.taskSource.setException(new com.google.android.gms.common.api.ApiException(status));
        } catch (RuntimeException e) {
            this.taskSource.setException(e);
        }

    }
}
