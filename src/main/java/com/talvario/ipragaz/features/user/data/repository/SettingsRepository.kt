/*
 * Declares the contract for the consent settings screen. Every call returns an ApiResult.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.result.ApiResult
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.domain.model.PermissionModel

/**
 * The user's consents as permissions: read them, give and withdraw them.
 */
interface SettingsRepository {
    /**
     * Returns all consents as permission rows.
     */
    suspend fun getSettings(): ApiResult<List<PermissionModel>>
    /**
     * Returns one consent, looked up by its id.
     */
    suspend fun isPermission(id: String): ApiResult<PermissionModel>
    /**
     * Approves the consents that the request describes.
     */
    suspend fun postConsents(request: ApproveConsentRequest): ApiResult<Unit>
    /**
     * Withdraws the consent with this id.
     */
    suspend fun deleteConsent(id: String): ApiResult<Unit>
}
