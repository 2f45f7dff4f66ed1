/*
 * A one-method contract: the component that implements it supplies the given PushMessaging
 * instance's dependencies.
 */
package messaging;

import com.talvario.ipragaz.managers.notification.obsalio.PushMessaging;

/**
 * Injector that the push messaging service casts its service component to.
 */
public interface MessagingEntryPoint {
    void injectPushMessaging(PushMessaging pushMessaging);
}
