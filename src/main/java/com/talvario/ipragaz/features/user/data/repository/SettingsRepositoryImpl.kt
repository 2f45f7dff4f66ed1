/*
 * Exposes consent endpoints of a Retrofit service through the settings repository. Each method
 * passes apiCall one lambda that performs the request and a second that converts the response.
 * Consent templates are mapped to permission models through ConsentMapper, while approve and
 * delete map their responses to Unit.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.api.ConsentApi
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.mapper.ConsentMapper
import com.talvario.utility.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class SettingsRepositoryImpl(
    private val retrofit: Retrofit
) : SettingsRepository {

    /**
     * Created on first access, so the Retrofit proxy is built once and only when a repository
     * method first runs.
     */
    private val settingsServices: ConsentApi by lazy {
        retrofit.create(ConsentApi::class.java)
    }

    override suspend fun getSettings() =
        withContext(Dispatchers.IO) {
            apiCall(
                {
                    settingsServices.getConsentTemplates()
                },
                {
                    // Every template in the response is converted, so an empty list yields an
                    // empty result.
                    it.consentTemplates.map { item -> ConsentMapper.toPermissionModel(item) }
                }
            )
        }

    override suspend fun isPermission(id: String) =
        withContext(Dispatchers.IO) {
            apiCall(
                { settingsServices.getConsentTemplate(id, "DEFAULT") },
                { item -> ConsentMapper.toPermissionModel(item) }
            )
        }
    override suspend fun postConsents(request: ApproveConsentRequest) =
            apiCall(
                { settingsServices.approveConsent(request) },
                { }
            )

    override suspend fun deleteConsent(id: String) =
        withContext(Dispatchers.IO) {
            apiCall(
                { settingsServices.deleteConsent(id) },
                { }
            )
        }

}
