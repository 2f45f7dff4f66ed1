/*
 * Forwards each non-null user to a send channel without suspending; nulls are dropped and
 * trySend's result is ignored.
 */
package com.talvario.ipragaz.features.user.data.repository

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.model.User as UserInfo

internal class UserObserveCollector(private val channel: SendChannel<UserInfo>) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        value?.let { channel.trySend(it) }
    }
}
