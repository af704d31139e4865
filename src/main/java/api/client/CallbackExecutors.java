/*
 * Holds one shared executor service for callback work, backed by a small thread pool whose threads
 * all go away when idle.
 */
package api.client;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallbackExecutors {

    public static final ExecutorService executor;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory("GAC_Executor");

        // The queue is unbounded, so with two core threads the pool never grows past two and extra
        // tasks just wait in the queue.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                2,
                2,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                threadFactory);

        // Lets even the two core threads end after 60 seconds idle, so an unused pool holds no
        // threads.
        pool.allowCoreThreadTimeOut(true);

        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize or
        // reconfigure the shared pool.
        executor = Executors.unconfigurableExecutorService(pool);
    }

}
