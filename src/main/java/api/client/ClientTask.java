/*
 * Base for work that must run under a ConnectionAttempt's lock: subclasses supply performTask, and
 * run wraps it with locking, an interrupt check and error forwarding.
 */
package api.client;

import android.os.Message;

public abstract class ClientTask
    implements Runnable
{

    public final ConnectionAttempt client;

    public ClientTask(ConnectionAttempt connectionattempt, TaskOwner taskowner)
    {
        client = connectionattempt;
    }

    public abstract void performTask();

    @Override
    public void run()
    {
        client.lock.lock();
        // An interrupted thread skips the task, and Thread.interrupted also clears the flag.
        if(Thread.interrupted())
        {
            client.lock.unlock();
            return;
        }
        try
        {
            performTask();
        }
        catch(RuntimeException runtimeexception)
        {
            ClientConnectionManager manager = client.manager;
            // A RuntimeException is not rethrown. It is posted to the manager's handler as message
            // 2.
            Message message = manager.handler.obtainMessage(2, runtimeexception);
            manager.handler.sendMessage(message);
            return;
        }
        finally
        {
            client.lock.unlock();
        }
    }
}
