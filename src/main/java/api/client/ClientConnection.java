/*
 * Lists the operations every connection state offers, so the manager can swap states while callers
 * keep one interface. dispatch and dispatchDirect return the request they were given, so a caller
 * can keep using it.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.api.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.Api;

/**
 * A client connection: connect, disconnect, connected, dump, and its calls: dispatch (refused until
 * connected) and dispatchDirect (queued until connected).
 */
public interface ClientConnection {
    void disconnect();

    void connect();

    boolean isConnected();

    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    boolean e(Action action);

    void f();

    <A extends Api.BaseClient, T extends ApiRequest<? extends Result, A>> T dispatch(T data);

    <A extends Api.BaseClient, R extends Result, T extends ApiRequest<R, A>> T dispatchDirect(T data);
}
