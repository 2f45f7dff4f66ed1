package app.base.ui;

/**
 * Injector that the PointDetailFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface GeneratedComponent {
}
