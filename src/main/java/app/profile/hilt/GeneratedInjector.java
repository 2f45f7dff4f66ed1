package app.profile.hilt;

/**
 * Injector that the ProfileUpdateFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface GeneratedInjector {
}
