/*
 * Abstract service-level component that joins Hilt's ServiceComponent with MessagingEntryPoint;
 * PushMessagingInjector extends it.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import messaging.MessagingEntryPoint;

public abstract class MessagingComponentBase implements ServiceComponent, MessagingEntryPoint, GeneratedComponent {
}
