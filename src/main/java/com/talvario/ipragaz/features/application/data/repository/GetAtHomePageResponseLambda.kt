/*
 * Turns a home page response into saved tab labels and in-memory home items. Titles come from the
 * first three navigation children of the first component. Descriptions are kept from the saved
 * configuration. The items are built for the user's type.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationLabels
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType

internal suspend fun ApplicationRepositoryImpl.processHomePageResponse(
    homePageResponse: HomePageResponse,
    userEntity: UserEntity,
) {
    // Each safe call makes children null when a step is null, and every title then falls back to
    // an empty string.
    val children =
        homePageResponse.contentSlotsResponse
            ?.contentSlotResponse
            ?.componentsResponse
            ?.componentResponse
            ?.get(0)
            ?.navigationNodeResponse
            ?.childrenResponse

    // --- A. Configuration labels from API children ---
    val dao = applicationSettingDao
    val saved = dao.getConfiguration()
    // Any exception, such as a children list shorter than three, skips the label save, and the
    // home items below are still set.
    try {
        saved
            .copy(
                tabItemTexts =
                    LocationLabels(
                        firstTitle = children?.get(0)?.titleResponse ?: "",
                        firstDescription = saved.tabItemTexts?.firstDescription ?: "",
                        secondTitle = children?.get(1)?.titleResponse ?: "",
                        secondDescription = saved.tabItemTexts?.secondDescription ?: "",
                        thirdTitle = children?.get(2)?.titleResponse ?: "",
                        thirdDescription = saved.tabItemTexts?.thirdDescription ?: "",
                    ),
            ).let { dao.saveConfiguration(it) }
    } catch (_: Exception) {
    }

    // A null user type is treated as GUEST, and mobile special products are left out.
    memoryLocalDataSource.setHomeItems(
        memoryLocalDataSource.toHomeItems(homePageResponse, userEntity.userType ?: UserType.GUEST, isMobilSpecialProducts = false),
    )
}
