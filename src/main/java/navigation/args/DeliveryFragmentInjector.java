package navigation.args;

/**
 * Injector that the DeliveryFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface DeliveryFragmentInjector {
}
