/*
 * Thread factory that creates threads through the default factory, wraps each task in a
 * PriorityRunnable, and names each thread with the prefix plus a bracketed sequence number.
 */
package app.util.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {

    public final AtomicInteger count;
    public final ThreadFactory defaultFactory;
    public final String namePrefix;

    public NumberedThreadFactory(final String namePrefix) {
        count = new AtomicInteger();
        defaultFactory = Executors.defaultThreadFactory();
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Runnable priorityRunnable = new PriorityRunnable(r);
        final Thread thread = defaultFactory.newThread(priorityRunnable);
        // getAndIncrement starts at zero and is atomic, so concurrent calls get distinct numbers;
        // with prefix "io", the first two threads are named "io[0]" and "io[1]".
        final int number = count.getAndIncrement();
        final StringBuilder sb = new StringBuilder();

        sb.append(namePrefix);
        sb.append("[").append(number).append("]");
        thread.setName(sb.toString());

        return thread;
    }
}
