package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.extractResult
import app.result.ApiResult
import user.UserInfo

/**
 * True only when the result holds user info whose city has a non-null id.
 */
suspend fun ApiResult.isUserCityNotEmpty(): Boolean =
    extractResult<UserInfo>()?.city?.cityId != null
