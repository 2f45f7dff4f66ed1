/*
 * Fetches text keys through dynamicTextKeys() and returns that result unchanged.
 */
package com.talvario.ipragaz.features.application.data.repository

import result.ApiResult

suspend fun ApplicationRepositoryImpl.loadDynamicTextKeys(): ApiResult =
    dynamicTextKeys().fetchTextKeys()
