/*
 * Passes a point detail response to PointDetailMapper and returns whatever it produces.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.mapper.PointDetailMapper
import com.talvario.ipragaz.features.home.data.remote.model.PointDetailResponse

internal fun getDetailPointResult(response: PointDetailResponse) = PointDetailMapper.map(response)
