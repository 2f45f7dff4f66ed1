/*
 * Forwards each user row from the DAO's flow, mapped to a User model, into this collector.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.model.User
import com.talvario.ipragaz.features.user.data.mapper.toUserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<User?>.observeUser(repository: UserCommonRepositoryImpl) {
    // Returns only when the DAO flow completes or collection is cancelled.
    repository.userDao.getUserFlow().map { user -> user.toUserModel() }.collect { value ->
        emit(value)
    }
}
