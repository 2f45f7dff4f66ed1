/*
 * Thread factory that creates threads through the platform default factory and wraps each task in
 * a PriorityRunnable. Every thread gets the same name: the prefix itself, with no counter.
 */
package app.util.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory;
    public final String namePrefix;

    public NamedThreadFactory(final String namePrefix) {
        defaultFactory = Executors.defaultThreadFactory();
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Runnable priorityRunnable = new PriorityRunnable(r);
        final Thread thread = defaultFactory.newThread(priorityRunnable);

        thread.setName(namePrefix);

        return thread;
    }
}
