/*
 * Text cursor that, in either caret mode, keeps reading through the character at the caret
 * position.
 */
package app.textcursor

import app.caretcursor.CaretCursor

class EndTextCursor(caret: CaretCursor) : TextCursor(caret) {
    override fun hasNext(): Boolean {
        return position <= caret.caretPosition
    }
}
