package app.ui.address;

/**
 * Injector that the AddressFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface AddressEntryPoint {
}
