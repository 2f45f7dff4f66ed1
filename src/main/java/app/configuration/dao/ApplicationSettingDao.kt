/*
 * Offers the configuration row as a one-off read, a nullable read or an observable stream.
 */
package app.configuration.dao

import com.talvario.ipragaz.features.application.data.local.db.entity.AppConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * The application_configuration table holds one row, the app's stored settings and texts.
 */
interface ApplicationSettingDao {
    /**
     * Non-null result; loadConfiguration is the variant for a row that may be absent.
     */
    suspend fun getConfiguration(): AppConfiguration
    suspend fun loadConfiguration(): AppConfiguration?
    suspend fun saveConfiguration(configuration: AppConfiguration)
    fun observeConfiguration(): Flow<AppConfiguration?>
}
