/*
 * Adds emitting press events to the flow exposed by EventSource.
 */
package app.events

import androidx.compose.foundation.interaction.Interaction as PressEvent

interface EventChannel : EventSource {
    fun tryEmit(event: PressEvent): Boolean
    suspend fun emit(event: PressEvent)
}
