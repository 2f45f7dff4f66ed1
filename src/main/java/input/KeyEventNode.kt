/*
 * Declares a node with a preview handler and a regular handler for RotaryScrollEvent, each
 * returning a Boolean.
 */
package input

import androidx.compose.ui.node.DelegatableNode

interface KeyEventNode : DelegatableNode {
    fun onPreviewKeyEvent(rotaryScrollEvent: input.RotaryScrollEvent?): Boolean

    fun onKeyEvent(rotaryScrollEvent: input.RotaryScrollEvent?): Boolean
}
