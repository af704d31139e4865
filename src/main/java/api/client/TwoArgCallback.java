/*
 * Callback taking two arguments and returning nothing; ApiMethod.Builder keeps one to run calls.
 */
package api.client;

public interface TwoArgCallback<T, U> {
    /**
     * Receives both arguments in order; ResultTaskCall passes the client first and the task source
     * second.
     */
    void accept(T t, U u);
}
