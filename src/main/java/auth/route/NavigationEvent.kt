/*
 * Sealed hierarchy with exactly two singleton cases, so when-expressions can be exhaustive.
 */
package auth.route

sealed class NavigationEvent {
    data object Login : NavigationEvent()
    data object RegisterLocation : NavigationEvent()
}
