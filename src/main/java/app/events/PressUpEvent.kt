/*
 * An interaction that holds a Compose Press, shaped like PressDownEvent.
 */
package app.events

import androidx.compose.foundation.interaction.Interaction as PressEvent
import androidx.compose.foundation.interaction.PressInteraction.Press

class PressUpEvent(val press: Press) : PressEvent
