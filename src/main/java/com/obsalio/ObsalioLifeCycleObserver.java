package com.obsalio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Forwards the observed owner's start and stop to ObsalioCallbacks as foreground and background.
 * Create and destroy do nothing.
 */
class ObsalioLifeCycleObserver implements LifecycleObserver {

    ObsalioCallbacks callbacks;

    public ObsalioLifeCycleObserver(ObsalioCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void createSomething() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startSomething() {
        callbacks.onForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopSomething() {
        callbacks.onBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyLifecycle() {
    }
}
