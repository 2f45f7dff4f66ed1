package app.di;

/**
 * Injector that MainActivity's base casts its activity component to; MainActivity has no members
 * to inject.
 */
public interface ActivityComponent {
}
