/*
 * Suspends on safeRequest with a splash request action and a splash response action, both built on
 * one shared repository.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.safeRequest

class SplashResponseRequest(private val repository: ApplicationRepositoryImpl) {
    suspend fun fetch() = safeRequest(SplashRequestAction(repository), SplashResponseAction(repository))

}
