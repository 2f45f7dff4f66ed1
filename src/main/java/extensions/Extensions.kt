/*
 * Null-to-default helpers: missing numbers become zero, missing text becomes empty, and missing
 * flags become false.
 */
package extensions

import android.widget.TextView

// Small value and view helpers under the names the home pages import them by.

/**
 * A missing number counts as 0.
 */
val Int?.intOrZero: Int get() = this ?: 0

/**
 * A missing Double counts as 0.0.
 */
fun nullToZero(value: Double?): Double = value ?: 0.0

/**
 * A missing text shows as empty.
 */
fun TextView.setSafeText(text: String?) {
    this.text = text.orEmpty()
}

/**
 * A missing flag counts as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
