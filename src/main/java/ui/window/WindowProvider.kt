/*
 * Supplies a Window that may be null, so callers must check first.
 */
package ui.window

import android.view.Window

interface WindowProvider {
    val window: Window?
}
