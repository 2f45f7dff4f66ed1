/*
 * Exposes a mutable shared flow that carries press interaction events.
 */
package app.events

import androidx.compose.foundation.interaction.Interaction as PressEvent
import kotlinx.coroutines.flow.MutableSharedFlow

interface EventSource {
    fun events(): MutableSharedFlow<PressEvent>
}
