/*
 * Callback that receives the ConnectionResult of a reported error.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

public interface ErrorListener
{

    public abstract void onError(ConnectionResult result);
}
