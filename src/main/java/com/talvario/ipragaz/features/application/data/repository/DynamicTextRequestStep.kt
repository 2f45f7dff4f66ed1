/*
 * Posts one dynamic-text request whose code list joins the label keys, then the text keys, then
 * the component keys, and returns the service result.
 */
package com.talvario.ipragaz.features.application.data.repository

import api.DynamicTextKeys
import com.talvario.ipragaz.features.application.data.remote.model.request.DynamicTextRequest

suspend fun ApplicationRepositoryImpl.requestDynamicTexts() =
    dynamicTextService.postMessages(
        DynamicTextRequest(messageCodeListResponse = DynamicTextKeys.keyGroups.labelKeys + DynamicTextKeys.keyGroups.textKeys + DynamicTextKeys.keyGroups.componentKeys)
    )
