/*
 * Passes a point detail response to PointDetailMapper and returns its result unchanged.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.mapper.PointDetailMapper
import com.talvario.ipragaz.features.home.data.remote.model.PointDetailResponse

internal fun getPriviTraDetail(response: PointDetailResponse) = PointDetailMapper.map(response)
