package event

/**
 * A one-off outcome a view model reports to its screen.
 */
sealed class ViewEvent {
    /**
     * The work the screen asked for is done.
     */
    data object Success : ViewEvent()
}
