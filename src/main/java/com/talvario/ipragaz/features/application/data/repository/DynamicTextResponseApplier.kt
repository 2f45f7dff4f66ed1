package com.talvario.ipragaz.features.application.data.repository

import api.DynamicTextKeys
import com.talvario.ipragaz.features.application.data.remote.model.response.DynamicTextResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.EntryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model.ComponentText
import model.DynamicTextLabels

/**
 * Overwrites the stored setting's texts from the response; a key absent from the response, or a
 * null entry list, becomes an empty string, not the old value.
 */
suspend fun ApplicationRepositoryImpl.applyDynamicTextResponse(scope: CoroutineScope, body: DynamicTextResponse, shouldStore: Boolean) {
    val current = settingDao.load()
    // Takes the first entry whose key matches; later duplicates are ignored.
    fun get(list: List<EntryResponse>?, key: String) = list?.find { it.keyResponse == key }?.valueResponse
    val updated = current.copy(
        label = get(body.entryResponse, DynamicTextKeys.keyGroups.textKeys[0]).orEmpty(),
        text = get(body.entryResponse, DynamicTextKeys.keyGroups.textKeys[1]).orEmpty(),
        labels = DynamicTextLabels(
            home = "Evde",
            atHome = get(body.entryResponse, DynamicTextKeys.keyGroups.labelKeys[0]).orEmpty(),
            onWay = "Yolda",
            toWay = get(body.entryResponse, DynamicTextKeys.keyGroups.labelKeys[1]).orEmpty(),
            onOffice = "",
            toOffice = get(body.entryResponse, DynamicTextKeys.keyGroups.labelKeys[2]).orEmpty()
        ),
        extra = null,
        component = ComponentText(
            bottomLabel = get(body.entryResponse, DynamicTextKeys.keyGroups.componentKeys[0]).orEmpty(),
            ourText = get(body.entryResponse, DynamicTextKeys.keyGroups.componentKeys[1]).orEmpty()
        )
    )
    // Saved before any sync, so the sync sees the updated setting.
    settingDao.save(updated)
    // The sync is awaited, so this function returns only after it finishes.
    if (shouldStore) {
        scope.async { syncDynamicComponentsAfterStore() }.await()
    }
}
