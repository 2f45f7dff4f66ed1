package input

import node.BaseNode

/**
 * Both handlers return true when they consumed the event.
 */
interface KeyEventNode : BaseNode {
    fun onPreviewKeyEvent(rotaryScrollEvent: input.RotaryScrollEvent?): Boolean

    fun onKeyEvent(rotaryScrollEvent: input.RotaryScrollEvent?): Boolean
}
