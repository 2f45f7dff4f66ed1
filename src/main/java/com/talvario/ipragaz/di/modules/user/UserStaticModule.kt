/*
 * Chooses which UserRepository implementation to build from the locally stored user. It returns
 * the guest repository when getLoggedInUserId returns null or the stored user type is null or
 * GUEST, and the full repository otherwise. It is a suspend function because it awaits the user
 * DAO before choosing, so it must be called from a coroutine.
 */
package com.talvario.ipragaz.di.modules.user

import app.auth.TokenStorage
import app.basket.BasketDao
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.repository.UserCommonRepositoryImpl
import com.talvario.ipragaz.features.user.data.repository.UserGuestRepositoryImpl
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.features.user.data.repository.UserRepositoryImpl
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import app.configuration.dao.ApplicationSettingDao
import retrofit2.Retrofit as x_2
import user.db.UserDao

object UserStaticModule {

    suspend fun provideUserRepository(
        localDataSource: UserDao,
        commonRepository: UserCommonRepositoryImpl,
        remoteDataSource: x_2,
        obsalioManager: ObsalioManager,
        memoryDataSource: ApplicationMemoryLocalDataSource,
        settingsDataSource: TokenStorage,
        addressDao: ApplicationSettingDao,
        userDao: BasketDao
    ): UserRepository {

        // A null id skips the type check and goes straight to the guest branch.
        val userId = localDataSource.getLoggedInUserId()

        if (userId != null) {
            // A null user type is handled the same way as GUEST.
            if (localDataSource.getUserEntity().userType == null || localDataSource.getUserEntity().userType == UserType.GUEST) {
                return UserGuestRepositoryImpl(
                    localDataSource,
                    commonRepository,
                    remoteDataSource,
                    obsalioManager,
                    memoryDataSource,
                    settingsDataSource,
                    addressDao
                )
            } else {
                // Only this branch takes userDao and leaves out settingsDataSource and addressDao.
                // Its constructor also takes localDataSource third rather than first, so check
                // argument positions when editing either call.
                return UserRepositoryImpl(
                    commonRepository,
                    remoteDataSource,
                    localDataSource,
                    userDao,
                    obsalioManager,
                    memoryDataSource
                )
            }
        } else {
            // Same guest construction as above, used when no logged-in user id exists.
            return UserGuestRepositoryImpl(
                localDataSource,
                commonRepository,
                remoteDataSource,
                obsalioManager,
                memoryDataSource,
                settingsDataSource,
                addressDao
            )
        }
    }
}
