/*
 * Returns the full user result from cartManager.getUser(), not just its city.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.model.User
import app.result.ApiResult

suspend fun ApplicationRepositoryImpl.fetchUserCity(): ApiResult<User> = cartManager.getUser()
