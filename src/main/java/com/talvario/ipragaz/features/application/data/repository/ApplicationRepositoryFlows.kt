package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.local.db.entity.AppConfiguration
import app.domain.model.ApplicationSetting
import app.domain.model.RegisterLocationScreenContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Emits the application settings stored in the local data source as a [Flow].
 *
 * Each stored value is mapped to an [ApplicationSetting]; missing values are not emitted.
 *
 * @return A [Flow] that emits [ApplicationSetting] objects.
 */
fun ApplicationRepositoryImpl.getApplicationConfiguration(): Flow<ApplicationSetting> =
    channelFlow {
        // The collection runs on the IO dispatcher so reading the settings never blocks the
        // collector's context.
        withContext(Dispatchers.IO) {
            applicationSettingDao
                .observeConfiguration()
                .map { appConfiguration ->
                    // Convert entity to domain model
                    appConfiguration.toApplicationSetting()
                }.collectLatest { splashEntity ->
                    if (splashEntity != null) {
                        // trySend drops the value if the channel buffer is full rather than
                        // suspending, so a slow collector can miss intermediate settings.
                        trySend(splashEntity)
                    }
                }
        }
    }

/**
 * Converts an AppConfiguration entity to ApplicationSetting domain model.
 */
private fun AppConfiguration?.toApplicationSetting(): ApplicationSetting? =
    this?.run {
        // Every absent label or screen item becomes an empty string, so a null entity is the only
        // case that yields no setting.
        ApplicationSetting(
            isShowTutorial,
            tabItemTexts?.firstTitle ?: "",
            tabItemTexts?.firstDescription ?: "",
            tabItemTexts?.secondTitle ?: "",
            tabItemTexts?.secondDescription ?: "",
            tabItemTexts?.thirdTitle ?: "",
            tabItemTexts?.thirdDescription ?: "",
            RegisterLocationScreenContent(
                locationScreenItems?.headline ?: "",
                locationScreenItems?.content ?: "",
                locationScreenItems?.imageUrl ?: "",
            ),
            sssURL,
            sozlesmelerURL,
            product?.warning ?: "",
            product?.kdv ?: "",
        )
    }
