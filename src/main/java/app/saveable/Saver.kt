package app.saveable

import androidx.compose.runtime.saveable.SaverScope

/**
 * Saveable may be nullable; an implementation can return null.
 */
internal interface Saver<Original, Saveable : Any?> {

    /**
     * Converts [value] into its saveable form.
     */
    fun SaverScope.save(value: Original): Saveable
}
