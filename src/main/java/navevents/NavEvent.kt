package navevents

/**
 * Where a view model sends its screen next.
 */
sealed class NavEvent {
    /**
     * Leave the signed-out account: the whole back stack goes.
     */
    data object NavigateToAccountDeleting : NavEvent()
}
