package app.di;

import injection.InjectedComponent;
import messaging.MessagingEntryPoint;

/**
 * Base for the component that injects push messaging.
 */
public abstract class MessagingComponentBase implements MessagingEntryPoint, InjectedComponent {
}
