package app.ui.notifications;

/**
 * Injector that the NotificationsFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface NotificationsComponent {
}
