package app.fragments;

/**
 * Injector that the RegisterFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface RegisterFragmentInjector {
}
