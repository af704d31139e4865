package api.client;

import android.os.Bundle;

import com.google.android.gms.common.api.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.Api;

/**
 * A client connection: connect (b), disconnect (a), connected (c), dump (d), and the calls it runs
 * (q0) or runs directly (r0).
 */
public interface e1_2 {
    void a();

    void b();

    boolean c();

    void d(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    boolean e(Action action);

    void f();

    <A extends Api.BaseClient, T extends d_2<? extends Result, A>> T q0(T data);

    <A extends Api.BaseClient, R extends Result, T extends d_2<R, A>> T r0(T data);
}
