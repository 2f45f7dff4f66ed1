/*
 * A Saver whose save step is a supplied function, called with the current SaverScope and the value
 * to save.
 */
package app.saveable

import androidx.compose.runtime.saveable.SaverScope

internal class LambdaSaver(
    val saveFunction: (SaverScope, Any?) -> Any?,
    val restoreFunction: (Any?) -> Any?,
) : Saver<Any?, Any?> {
    override fun SaverScope.save(value: Any?): Any? {
        return saveFunction(this, value)
    }
}
