package app.ui.textwatchers;

/**
 * Injector that the AddressDetailFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface InjectorComponent {
}
