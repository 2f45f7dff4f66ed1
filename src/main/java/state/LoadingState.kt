/*
 * Two values, one per dialog command, with no in-between state.
 */
package state

/**
 * What BaseFragment does with its loading dialog.
 */
enum class LoadingState {
    Show,
    Hide
}
