/*
 * Requests the dynamic texts and gives handleResponse a second lambda that stores its it value
 * with shouldStore.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse

suspend fun ApplicationRepositoryImpl.loadDynamicComponentsSecondStep(shouldStore: Boolean) =
    handleResponse(
        { requestDynamicTexts() },
        { storeDynamicTexts(it, shouldStore) }
    )
