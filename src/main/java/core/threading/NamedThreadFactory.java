/*
 * A single ThreadFactory whose behaviour is chosen by kind, which each constructor sets. Kind 0
 * makes plain threads named arch_disk_io_N from 0, and kind 1 renames threads from the default
 * factory to PlayBillingLibrary-N from 1. Kind 2 gives every thread one fixed name and wraps the
 * runnable in RunnableWrapper. Kind 3 wraps it in DelegatingRunnable and appends a counter to a
 * prefix. delegate and nameOrCounter hold a different type for each kind and are cast in
 * newThread.
 */
package core.threading;

import concurrent.RunnableWrapper;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import worker.DelegatingRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    // selects how threads are created and named
    public final int kind;
    /**
     * Kind 0 holds the MainLooperExecutor, which newThread never reads; kinds 1 and 2 hold the
     * default factory; kind 3 holds the AtomicLong counter.
     */
    public final Object delegate;
    /**
     * An AtomicInteger for kinds 0 and 1, a String name or prefix for kinds 2 and 3.
     */
    public final Serializable nameOrCounter;

    public NamedThreadFactory(MainLooperExecutor mainLooperExecutor) {
        this.kind = 0;
        this.delegate = mainLooperExecutor;
        this.nameOrCounter = new AtomicInteger(0);
    }

    public NamedThreadFactory() {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = new AtomicInteger(1);
    }

    public NamedThreadFactory(String str) {
        this.kind = 2;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = str;
    }

    @Override
    public final Thread newThread(Runnable r) {
        int kind = this.kind;
        Object delegate = this.delegate;
        Serializable nameOrCounter = this.nameOrCounter;
        switch (kind) {
            case 0:
                {
                    Thread thread = new Thread(r);
                    // getAndIncrement is atomic, so threads created at the same time still get
                    // distinct names: the first is arch_disk_io_0.
                    thread.setName("arch_disk_io_" + ((AtomicInteger) nameOrCounter).getAndIncrement());
                    return thread;
                }
            case 1:
                {
                    AtomicInteger counter = (AtomicInteger) nameOrCounter;
                    Thread thread = ((ThreadFactory) delegate).newThread(r);
                    // The counter starts at 1, so the first thread is PlayBillingLibrary-1.
                    thread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
                    return thread;
                }
            case 2:
                {
                    Thread thread = ((ThreadFactory) delegate).newThread(new RunnableWrapper(r, 0));
                    // Every thread from this factory gets the identical name.
                    thread.setName((String) nameOrCounter);
                    return thread;
                }
            default:
                {
                    Thread thread = Executors.defaultThreadFactory().newThread(new DelegatingRunnable(r));
                    // The AtomicLong comes from the caller and may be shared: prefix "worker-"
                    // with counter 5 gives worker-5 and leaves the counter at 6.
                    thread.setName(((String) nameOrCounter) + ((AtomicLong) delegate).getAndIncrement());
                    return thread;
                }
        }
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        this.kind = 3;
        this.nameOrCounter = str;
        this.delegate = atomicLong;
    }
}
