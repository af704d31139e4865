/*
 * One object per connection phase; ClientConnectionManager sends every event to the current one
 * and changes phase by replacing it.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;

import api.Api;

public interface ConnectionState {
    /**
     * Returns true when the disconnect was accepted, which makes the manager clear its stored
     * failures.
     */
    boolean disconnect();

    void connect();

    void onConnectionSuspended(int i);

    void onConnected(Bundle bundle);

    void onStart();

    void setFailedResult(ConnectionResult connectionResult, Api<?> api, boolean flag);

    <A extends Api.BaseClient, T extends ApiRequest<? extends Result, A>> T dispatch(T data);

    <A extends Api.BaseClient, R extends Result, T extends ApiRequest<R, A>> T dispatchDirect(T data);
}
