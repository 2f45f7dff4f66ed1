package com.talvario.ipragaz.features.application.data.repository

import j4.UserUpdateRequest

/**
 * Sends flashFirst as false so the tutorial is marked as already shown.
 */
internal suspend fun ApplicationRepositoryImpl.setTutorialShown() {
    shopApi.updateUser(
        UserUpdateRequest(
            flashFirst = false
        )
    )
}
