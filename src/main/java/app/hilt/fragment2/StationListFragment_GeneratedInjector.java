package app.hilt.fragment2;

/**
 * Injector that the StationListFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface StationListFragment_GeneratedInjector {
}
