package hilt.fragment;

/**
 * Injector that the ProductTabFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface ProductTabFragment_GeneratedInjector {
}
