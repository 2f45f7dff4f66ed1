/*
 * A closed set of four navigation targets, so a when over it needs no else branch.
 */
package app.navigation

sealed class OtpNavigationEvent {
    data object NavigateHome : OtpNavigationEvent()
    data object NavigateLocation : OtpNavigationEvent()
    data object NavigateWelcome : OtpNavigationEvent()
    data object NavigateRegister : OtpNavigationEvent()

}
