/*
 * Modifier node whose two handlers are replaceable properties. Each event method passes the event
 * to its handler and returns the handler's result, or returns false when that handler is null.
 */
package input

import androidx.compose.ui.Modifier

class KeyInputNode(
    var previewKeyHandler: ((input.RotaryScrollEvent?) -> Boolean)? = null,
    var keyHandler: ((input.RotaryScrollEvent?) -> Boolean)? = null
) :
    Modifier.Node(), input.KeyEventNode {
    override fun onPreviewKeyEvent(rotaryScrollEvent: input.RotaryScrollEvent?): Boolean {
        return if (previewKeyHandler == null) false else previewKeyHandler!!.invoke(rotaryScrollEvent)
    }

    override fun onKeyEvent(rotaryScrollEvent: input.RotaryScrollEvent?): Boolean {
        return if (keyHandler == null) false else keyHandler!!.invoke(rotaryScrollEvent)
    }
}
