/*
 * Sends a user update with flashFirst set to false to record the tutorial as shown, discarding the
 * response.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.user.data.remote.model.request.UpdateUserRequest

internal suspend fun ApplicationRepositoryImpl.setTutorialShown() {
    userServices.updateUser(
        UpdateUserRequest(
            flashFirst = false
        )
    )
}
