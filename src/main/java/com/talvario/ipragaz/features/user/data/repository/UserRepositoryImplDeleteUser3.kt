/*
 * Wraps the delete-user response message in a DeleteUser, using an empty string when null.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.home.data.remote.model.DeleteUserModel
import app.domain.model.DeleteUser

suspend fun deleteUser3(it: DeleteUserModel) = DeleteUser(it.message.orEmpty())
