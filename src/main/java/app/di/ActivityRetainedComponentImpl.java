/*
 * Retained component for each activity. It hands out one memoized ActivityRetainedLifecycle and
 * builds ComponentHolder instances. Each holder carries both the singleton component and this
 * component down to the activity scope.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final Provider<ActivityRetainedLifecycle> cacheProvider;

    /**
     * Each get() creates a fresh RetainedLifecycleImpl; the memoize wrapper in the constructor makes it
     * one per retained component.
     */
    public static final class CacheProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck stores the first result under a lock, so two threads making the first call
        // at the same moment still see a single lifecycle object.
        this.cacheProvider = DoubleCheck.provider(new CacheProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.cacheProvider.get();
    }

    @Override
    public final ComponentHolder activityComponentBuilder() {
        // Each call returns a new holder; the sharing comes from the components the holder
        // references, not from the holder itself.
        return new ComponentHolder(this.singletonComponent, this.self);
    }
}
