/*
 * Fetches the current user remotely and, on success, merges it with the locally stored user, saves
 * the merged entity and returns it as user info.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.result.ApiResult
import com.talvario.ipragaz.features.user.data.remote.model.response.UserResponse
import com.talvario.utility.callForResponse
import kotlinx.coroutines.coroutineScope
import app.model.User as UserInfo
import com.talvario.ipragaz.features.user.data.mapper.toEntity
import com.talvario.ipragaz.features.user.data.mapper.toUserInfo

suspend fun UserCommonRepositoryImpl.getUser(): ApiResult<UserInfo> = coroutineScope {
        callForResponse(
            callApi = {
                shopApi.getCurrentUser()
            },
            mapFunction = {
                saveUser(it)
            }
        )
    }

    private suspend fun UserCommonRepositoryImpl.saveUser(response: UserResponse): UserInfo {
        // Falls back to true when the inbox count can't be read.
        return try {
            // The flag passed to toEntity is true only when the notification count for status 2 is
            // zero.
            response.toEntity(userDao.getUser(), obsalioManager.notification.countForStatus(2) == 0)
        } catch (e : Exception){
            response.toEntity(userDao.getUser(), true)
        }.let { userEntity ->
            userDao.insert(userEntity)
            userEntity.toUserInfo()
        }
    }
