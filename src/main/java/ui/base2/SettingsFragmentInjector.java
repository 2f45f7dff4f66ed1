package ui.base2;

/**
 * Injector that the SettingsFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface SettingsFragmentInjector {
}
