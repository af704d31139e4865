package api.client;

/**
 * The key calls of one API are filed under while they wait for a connection.
 */
public final class b<O> {
    public final wb.a<O> api;

    public b(wb.a<O> api) {
        this.api = api;
    }
}
