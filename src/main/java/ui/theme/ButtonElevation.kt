package ui.theme

import androidx.compose.runtime.Composer
import t.e_2
import app.events.j_2

interface ButtonElevation {
    /**
     * Represents the elevation used in a button, depending on [enabled] and [interactionSource].
     *
     * @param enabled whether the button is enabled
     * @param interactionSource the interaction source for this button
     */
    fun elevation(enabled: Boolean, interactionSource: j_2, composer: Composer, changed: Int): e_2
}
