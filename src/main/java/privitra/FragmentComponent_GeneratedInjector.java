package privitra;

/**
 * Injector that the PriviTraFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface FragmentComponent_GeneratedInjector {
}
