/*
 * Applies the response on the IO dispatcher, passing the withContext scope so the resync child
 * coroutine completes before this returns.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.DynamicTextResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApplicationRepositoryImpl.storeDynamicTexts(body: DynamicTextResponse, shouldStore: Boolean) =
    withContext(Dispatchers.IO) {
        applyDynamicTextResponse(scope = this, body = body, shouldStore = shouldStore)
    }
