package app.navigation.directions;

/**
 * Injector that the TabFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface TabFragmentComponent {
}
