package app.di;

import com.talvario.ipragaz.managers.notification.obsalio.PushMessaging;

public final class PushMessagingInjector extends MessagingComponentBase {
    public final SingletonComponentImpl singletonComponent;

    public PushMessagingInjector(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * Injects the memoized singleton ObsalioManager into the field, so all pushes share one
     * manager.
     */
    @Override
    public final void injectPushMessaging(PushMessaging pushMessaging) {
        pushMessaging.obsalioManager = this.singletonComponent.obsalioManagerProvider.get();
    }
}
