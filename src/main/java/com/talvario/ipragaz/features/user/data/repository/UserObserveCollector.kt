package com.talvario.ipragaz.features.user.data.repository

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.model.User

internal class UserObserveCollector(private val channel: SendChannel<User>) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // trySend does not suspend, so a full or closed channel drops the value instead of
        // blocking the flow. Null users are skipped.
        value?.let { channel.trySend(it) }
    }
}
