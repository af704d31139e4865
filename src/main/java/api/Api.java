/*
 * Describes one API a connection can carry: a display name, a builder that makes its client from a
 * context, looper, settings, options and two listeners, and the key that client is filed under.
 * The key class has no fields or equals, so two keys match only when they are the same instance.
 * Each API therefore needs one key instance, shared by everyone who looks its client up.
 */
package api;

import android.content.Context;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import remote.ClientSettings;

/**
 * An API a client connection can carry: its name, the key its client is filed under and the
 * builder that makes the client.
 */
public final class Api<O> {

    /** Any client the connection manager can route calls to. */
    public interface BaseClient {
    }

    /** A client of one API, connected and disconnected by the connection manager. */
    public interface Client extends BaseClient {
        /** Starts connecting; the outcome is reported to the callbacks the client was built with. */
        void connect();

        void disconnect();

        boolean isConnected();

        void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);
    }

    /** The key a client is filed under; compared by identity. */
    public static final class ClientKey<C extends Client> {
    }

    /** Makes the client of an API. */
    public interface ClientBuilder<T extends Client, O> {
        /**
         * Both listeners are handed to the client so it reports success, suspension and failure
         * back to whoever built it.
         */
        T build(Context context, Looper looper, ClientSettings settings, O options,
                ApiClient.ConnectionStateListener stateListener, ApiClient.ConnectionFailedListener failedListener);
    }

    public final String name;
    public final ClientBuilder<?, O> builder;
    private final ClientKey<?> key;

    public Api(String name, ClientBuilder<?, O> builder, ClientKey<?> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** The key this API's client is filed under. */
    public final ClientKey<?> getClientKey() {
        return key;
    }
}
