package app.hilt.fragment;

/**
 * Injector that the MyPlatesFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface MyPlatesFragmentInjector {
}
