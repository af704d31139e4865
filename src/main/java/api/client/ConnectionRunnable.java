/*
 * Runs ConnectionClient.checkCompletion while holding that connection's lock.
 */
package api.client;

public final class ConnectionRunnable implements Runnable
{
    public final ConnectionClient connection;

    public ConnectionRunnable(ConnectionClient connectionClient)
    {
        connection = connectionClient;
    }

    @Override
    public final void run()
    {
        connection.lock.lock();
        try
        {
            ConnectionClient.checkCompletion(connection);
        }
        catch(Throwable throwable)
        {
            // The lock is released before rethrowing, because the normal-path unlock after the try
            // would be skipped.
            connection.lock.unlock();
            throw throwable;
        }
        connection.lock.unlock();
        return;
    }
}
