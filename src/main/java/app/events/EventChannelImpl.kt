package app.events

import androidx.compose.foundation.interaction.Interaction as PressEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * Shared flow of press events without replay.
 * Buffers up to 16 events and drops the oldest when the buffer is full.
 */
class EventChannelImpl : EventChannel {
    /**
     * There is no replay, so late subscribers miss earlier events. DROP_OLDEST means tryEmit
     * always succeeds and emit never suspends.
     */
    val events =
        MutableSharedFlow<PressEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun events(): MutableSharedFlow<PressEvent> = events
    override fun tryEmit(event: PressEvent): Boolean = events.tryEmit(event)
    override suspend fun emit(event: PressEvent) = events.emit(event)
}
