/*
 * Adapts a collector of user info so it accepts user entities, mapping each entity before passing
 * it on and forwarding null as null.
 */
package com.talvario.ipragaz.features.user.data.repository

import kotlinx.coroutines.flow.FlowCollector
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import app.model.User as UserInfo
import com.talvario.ipragaz.features.user.data.mapper.toUserInfo

internal class UserEntityMapCollector(private val downstream: FlowCollector<UserInfo?>) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        downstream.emit(value?.toUserInfo())
    }
}
