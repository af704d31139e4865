/*
 * Is a unit of work run on an ApiManager.ApiConnection. The connection calls doExecute when its
 * client is connected and setFailedResult when it cannot connect. A DeadObjectException from
 * doExecute makes the connection disconnect and fail every waiting call. fromRemoteException turns
 * a remote error into the failure status.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class ConnectionCall
{

    /**
     * The type argument is ignored.
     */
    public ConnectionCall(int type)
    {
    }

    public static Status fromRemoteException(RemoteException remoteexception)
    {
        StringBuilder stringbuilder = new StringBuilder();
        // The exception type is kept in the message as a prefix. The status code is always INTERNAL_ERROR.
        if(remoteexception instanceof TransactionTooLargeException)
        {
            stringbuilder.append("TransactionTooLargeException: ");
        }
        stringbuilder.append(remoteexception.getLocalizedMessage());
        // Example: a TransactionTooLargeException with message m gives
        // "TransactionTooLargeException: m", while any other remote error gives m alone; a null
        // message appends the text null.
        return new Status(CommonStatusCodes.INTERNAL_ERROR, stringbuilder.toString());
    }

    public abstract void doExecute(ApiManager.ApiConnection<?> connection) throws DeadObjectException;

    public abstract void notifyPendingResults(PendingResultRegistry pendingresultregistry, boolean flag);

    public abstract void setFailedResult(Status status);

    public abstract void setRuntimeFailure(RuntimeException runtimeexception);
}
