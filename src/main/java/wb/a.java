package wb;

import android.content.Context;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.ApiClient;
import remote.ClientSettings;

/**
 * An API a client connection can carry: its name, the key its client is filed under and the
 * builder that makes the client.
 */
public final class a<O> {

    /** Any client the connection manager can route calls to. */
    public interface b {
    }

    /** A client of one API, connected and disconnected by the connection manager. */
    public interface f_2 extends b {
        /** Starts connecting; the outcome is reported to the callbacks the client was built with. */
        void connect();

        void disconnect();

        /** Whether the client is connected. */
        boolean c();

        void d(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);
    }

    /** The key a client is filed under; compared by identity. */
    public static final class c_2<C extends f_2> {
    }

    /** Makes the client of an API. */
    public interface a_2<T extends f_2, O> {
        T build(Context context, Looper looper, ClientSettings settings, O options,
                ApiClient.ConnectionStateListener stateListener, ApiClient.ConnectionFailedListener failedListener);
    }

    public final String c;
    public final a_2<?, O> builder;
    private final c_2<?> key;

    public a(String name, a_2<?, O> builder, c_2<?> key) {
        this.c = name;
        this.builder = builder;
        this.key = key;
    }

    /** The key this API's client is filed under. */
    public final c_2<?> a() {
        return key;
    }
}
