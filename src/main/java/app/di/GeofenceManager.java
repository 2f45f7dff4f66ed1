/*
 * Hilt hands this builder the service, and build returns a push messaging injector that shares the
 * app's singleton component.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component, which injects push messaging.
 */
public final class GeofenceManager implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public GeofenceManager(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * No binding of the service scope reads the service, so it is not kept.
     */
    @Override
    public GeofenceManager service(Service service) {
        return this;
    }

    @Override
    public PushMessagingInjector build() {
        // Each build creates a new injector, but every one reads from the same singleton
        // component.
        return new PushMessagingInjector(this.singletonComponent);
    }
}
