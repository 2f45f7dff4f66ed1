/*
 * Holds the action that OnScrollEndListener runs when a list reaches its end.
 */
package ui.fragment

class ScrollEndCallback(val onEnd: () -> Unit) : OnScrollEndListener()
