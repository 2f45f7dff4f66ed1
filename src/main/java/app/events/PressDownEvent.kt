/*
 * An interaction that holds the Compose Press it was built from.
 */
package app.events

import androidx.compose.foundation.interaction.Interaction as PressEvent
import androidx.compose.foundation.interaction.PressInteraction.Press

class PressDownEvent(val press: Press) : PressEvent
