package ui.base;

/**
 * Injector that the OrderDetailFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface OrderDetailFragmentInjector {
}
