/*
 * Steps through the caret's text one character at a time, with hasNext using the caret mode to
 * decide how far reading may go.
 */
package app.textcursor

import app.caretcursor.CaretCursor

open class TextCursor(protected val caret: CaretCursor) {

    var position = 0
    /**
     * With the caret at 3, Bounded allows positions 0 to 2 and Unbounded allows 0 to 3.
     */
    open fun hasNext() : Boolean {
        return when (caret.mode) {
            is CaretCursor.Mode.Bounded -> when {
                position >= caret.caretPosition  -> false
                else -> true
            }
            is CaretCursor.Mode.Unbounded -> when {
                position > caret.caretPosition  &&  ! ( position == 0 && caret.caretPosition == 0 ) -> false
                else -> true
            }
        }
    }
    fun nextCharacter() : Char? {
        return when {
            // Past the end of the text it returns null without advancing the position.
            position >= caret.text.length -> null
            else -> caret.text.toCharArray()[position].also {
                position++
            }
        }
    }
}
