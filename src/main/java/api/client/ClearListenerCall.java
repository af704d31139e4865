/*
 * Removes a listener registration from a connection by its key and completes a Boolean task. When
 * the key has no registration, the task gets false, no features are required and the call is not
 * optional. Failures go to the task through TaskApiCall.
 */
package api.client;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClearListenerCall extends TaskApiCall<Boolean> {
    public final ListenerHolder.ListenerKey<?> listenerKey;

    @Override
    public final void execute(ApiManager.ApiConnection<?> connection) {
        // The registration is taken out of the map before the branch, so the entry is gone
        // whichever way the check goes.
        ListenerRegistration registration = connection.listeners.remove(this.listenerKey);
        if (registration != null) {
            throw null;
        } else {
            // False means no listener was registered under this key.
            this.taskSource.setResult(Boolean.FALSE);
        }
    }

    @Override
    public final void notifyPendingResults(PendingResultRegistry registry, boolean flag) {
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiManager.ApiConnection<?> connection) {
        ListenerRegistration registration = connection.listeners.get(this.listenerKey);
        if (registration == null) {
            return null;
        } else {
            throw null;
        }
    }

    @Override
    public final boolean isFeatureOptional(ApiManager.ApiConnection<?> connection) {
        ListenerRegistration registration = connection.listeners.get(this.listenerKey);
        if (registration == null) {
            return false;
        } else {
            throw null;
        }
    }

    /**
     * Passes a fixed code of 4 to TaskApiCall together with the task source that receives the
     * outcome.
     */
    public ClearListenerCall(ListenerHolder.ListenerKey<?> listenerKey, TaskCompletionSource<Boolean> taskSource) {
        super(4, taskSource);
        this.listenerKey = listenerKey;
    }
}
