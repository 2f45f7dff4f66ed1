package ui.theme

import E.J_2
import androidx.compose.runtime.Composer

/**
 * Both methods take the current Composer, so they can only be called during composition.
 */
interface ButtonColors {
    /**
     * Represents the color used for the background of this button, depending on [enabled].
     *
     * @param enabled whether the button is enabled
     */
    fun backgroundColor(enabled: Boolean, composer: Composer): J_2

    /**
     * Represents the color used for the content of this button, depending on [enabled].
     *
     * @param enabled whether the button is enabled
     */
    fun contentColor(enabled: Boolean, composer: Composer): J_2
}
