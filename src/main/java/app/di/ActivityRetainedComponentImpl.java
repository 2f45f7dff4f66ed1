package app.di;

import cache.CacheStore;
import provider.DependencyProvider;
import scoping.Memoizer;
import viewmodel.RetainedCache;

public final class ActivityRetainedComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final DependencyProvider<CacheStore> cacheProvider;

    /**
     * Each get() creates a fresh RetainedCache; the memoize wrapper in the constructor makes it
     * one per retained component.
     */
    public static final class CacheProvider<T> implements DependencyProvider<T> {
        @Override
        public final T get() {
            return (T) new RetainedCache();
        }
    }

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.cacheProvider = Memoizer.memoize(new CacheProvider<>());
    }

    /**
     * Returns the same memoized cache on every call for this retained scope.
     */
    @Override
    public final CacheStore getCacheStore() {
        return this.cacheProvider.get();
    }

    @Override
    public final ComponentHolder getRetainedBuilder() {
        return new ComponentHolder(this.singletonComponent, this.self);
    }
}
