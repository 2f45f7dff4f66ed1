package ui.profile.navigation;

/**
 * Injector that the ProfileFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface ProfileFragmentComponent {
}
