/*
 * Merges a dynamic-text response into the stored configuration. It reads the current configuration
 * and copies it with URLs, location labels and product texts looked up by key. It then saves the
 * copy, and runs the component resync when shouldStore is true.
 */
package com.talvario.ipragaz.features.application.data.repository

import api.DynamicTextKeys
import com.talvario.ipragaz.features.application.data.remote.model.response.DynamicTextResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.EntryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.talvario.ipragaz.features.application.data.local.db.entity.ComponentText
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationLabels

suspend fun ApplicationRepositoryImpl.applyDynamicTextResponse(scope: CoroutineScope, body: DynamicTextResponse, shouldStore: Boolean) {
    val current = applicationSettingDao.getConfiguration()
    // Returns the first matching entry's value, or null when the list is null or no key matches;
    // orEmpty below turns that null into an empty string.
    fun get(list: List<EntryResponse>?, key: String) = list?.find { it.keyResponse == key }?.valueResponse
    // Key positions are fixed: textKeys needs two entries, labelKeys three and componentKeys two,
    // or indexing throws.
    val updated = current.copy(
        sssURL = get(body.entryResponse, DynamicTextKeys.keyGroups.textKeys[0]).orEmpty(),
        sozlesmelerURL = get(body.entryResponse, DynamicTextKeys.keyGroups.textKeys[1]).orEmpty(),
        tabItemTexts = LocationLabels(
            firstTitle = "Evde",
            firstDescription = get(body.entryResponse, DynamicTextKeys.keyGroups.labelKeys[0]).orEmpty(),
            secondTitle = "Yolda",
            secondDescription = get(body.entryResponse, DynamicTextKeys.keyGroups.labelKeys[1]).orEmpty(),
            thirdTitle = "",
            thirdDescription = get(body.entryResponse, DynamicTextKeys.keyGroups.labelKeys[2]).orEmpty()
        ),
        product = ComponentText(
            warning = get(body.entryResponse, DynamicTextKeys.keyGroups.componentKeys[0]).orEmpty(),
            kdv = get(body.entryResponse, DynamicTextKeys.keyGroups.componentKeys[1]).orEmpty()
        )
    )
    applicationSettingDao.saveConfiguration(updated)
    if (shouldStore) {
        // Starts only after the save; await suspends until the resync ends and rethrows its
        // failure.
        scope.async { syncDynamicComponentsAfterStore() }.await()
    }
}
