/*
 * Holds one result behind a one-shot latch: the first of setResult, cancel, forceFailure or a
 * timed-out await wins, and later attempts are ignored. Status listeners added before that moment
 * are queued and told under syncLock, while those added afterwards are told at once. Once the
 * result is set, the removal listener is taken and told exactly once, outside the lock.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiClient;
import api.PendingResult;
import api.client.RemovalListener;

/**
 * A result that is set once, by the call that makes it, by a failure or by cancelling; the
 * project's own slice of the client library's pending result.
 */
public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    /** Guards the result and the listeners. */
    public final Object syncLock = new Object();
    /** The client the result belongs to; cleared when that client is gone. */
    public final WeakReference<ApiClient> apiClient;
    /** Told once, when the result is set, so a registry stops tracking it. */
    public final AtomicReference<RemovalListener> removalListener = new AtomicReference<>();
    /** Set once the call was handed to a connection manager. */
    public boolean dispatched;
    /**
     * A count of 1, whose drop to 0 is the single "result is set" flag; isReady reads it and await
     * blocks on it.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<PendingResult.StatusListener> listeners = new ArrayList<>();
    private R result;

    public BasePendingResult(ApiClient client) {
        this.apiClient = new WeakReference<>(client);
    }

    /** The result that stands for a failure with the given status. */
    public abstract R createFailedResult(Status status);

    /** Sets the result unless one is set already; listeners get its status. */
    public final void setResult(R result) {
        synchronized (syncLock) {
            // The first result wins, and any later one, even a cancel, is dropped.
            if (isReady()) {
                return;
            }
            this.result = result;
            // Counted down before the listeners run, so isReady is already true inside them and a
            // nested setResult returns at once.
            latch.countDown();
            for (PendingResult.StatusListener listener : listeners) {
                // Listeners run while syncLock is held, so a listener that blocks also holds up
                // addStatusListener on other threads.
                listener.onComplete(result.getStatus());
            }
            listeners.clear();
        }
        // getAndSet(null) hands the removal listener to one caller only, and calling it after the
        // lock is released keeps it out of syncLock.
        RemovalListener removal = removalListener.getAndSet(null);
        if (removal != null) {
            removal.onResultRemoved(this);
        }
    }

    /** Cancels: the result becomes the failed result for a cancelled call. */
    public final void cancel() {
        setResult(createFailedResult(Status.RESULT_CANCELED));
    }

    /** Whether the result is set. */
    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    /** Fails with the status unless the result is set already. */
    public final void forceFailure(Status status) {
        setResult(createFailedResult(status));
    }

    public final void addStatusListener(PendingResult.StatusListener listener) {
        synchronized (syncLock) {
            if (isReady()) {
                // When the result is already set, the listener is told on the caller's thread and
                // is never queued.
                listener.onComplete(result.getStatus());
            } else {
                listeners.add(listener);
            }
        }
    }

    /** Waits for the result; after the timeout the result is the failed result for a timeout. */
    public final R await(long time, TimeUnit unit) throws InterruptedException {
        // On a timeout the failure applies only if no result arrived in the meantime; otherwise
        // the real result is returned.
        if (!latch.await(time, unit)) {
            forceFailure(Status.RESULT_TIMEOUT);
        }
        // Read without syncLock; the latch's count-down happens before await returns, so a result
        // that was set is visible here.
        return result;
    }
}
