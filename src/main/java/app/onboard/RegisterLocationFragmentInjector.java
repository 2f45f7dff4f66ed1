package app.onboard;

/**
 * Injector that the RegisterLocationFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface RegisterLocationFragmentInjector {
}
