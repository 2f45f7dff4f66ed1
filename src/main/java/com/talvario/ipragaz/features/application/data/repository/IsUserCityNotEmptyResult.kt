/*
 * True only when a user is present and its city's cityId is non-null.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.getOrNull
import app.result.ApiResult
import app.model.User

suspend fun ApiResult<User>.isUserCityNotEmpty(): Boolean =
    getOrNull()?.city?.cityId != null
