/*
 * Dagger provider for the user repository. It checks its dependencies for null, then blocks the
 * calling thread with `runBlocking` until the suspending provider in `UserStaticModule` returns. A
 * null result is rejected, and any throwable, checked or not, is passed on unchanged through a
 * generic rethrow.
 */
package com.talvario.ipragaz.di.modules.user;

import dagger.internal.Preconditions;

import app.basket.BasketDao;
import com.talvario.ipragaz.features.user.data.repository.UserRepository;
import app.configuration.dao.ApplicationSettingDao;
import app.auth.TokenPreferences;
import kotlin.jvm.internal.Intrinsics;
import user.db.UserDao;

import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource;
import com.talvario.ipragaz.features.user.data.repository.UserCommonRepositoryImpl;
import com.talvario.ipragaz.managers.obsalio.ObsalioManager;

import retrofit2.Retrofit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class UserModule {
    // Builds the user repository by running the provider coroutine to completion.
    public static UserRepository provideUserRepository(UserDao userDao, BasketDao basketDao,
            TokenPreferences coreSharedPrefManager, Retrofit retrofit, ApplicationSettingDao applicationSettingDao,
            ApplicationMemoryLocalDataSource applicationMemoryLocalDataSource,
            UserCommonRepositoryImpl userCommonRepositoryImpl, ObsalioManager obsalioManager) {
        try {
            // Each check throws at the first null argument and names that parameter in the
            // exception.
            Intrinsics.checkNotNullParameter(userDao, "userDao");
            Intrinsics.checkNotNullParameter(basketDao, "basketDao");
            Intrinsics.checkNotNullParameter(coreSharedPrefManager, "coreSharedPrefManager");
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Intrinsics.checkNotNullParameter(applicationSettingDao, "applicationSettingDao");
            Intrinsics.checkNotNullParameter(applicationMemoryLocalDataSource, "applicationMemoryLocalDataSource");
            Intrinsics.checkNotNullParameter(obsalioManager, "obsalioManager");
            // The repository impl is not null-checked like the other arguments and is passed on as
            // given to the provider coroutine.
            UserRepository repository = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    UserStaticModule.INSTANCE.provideUserRepository(userDao, userCommonRepositoryImpl, retrofit,
                            obsalioManager, applicationMemoryLocalDataSource, coreSharedPrefManager,
                            applicationSettingDao, basketDao, continuation));
            // Dagger does not allow a null result from a non-nullable provider, so this throws if
            // the coroutine produced null.
            Preconditions.checkNotNullFromProvides(repository);
            return repository;
        } catch (Throwable throwable) {
            // The catch also receives the null-check exceptions above and rethrows them as they
            // are. The helper never returns, so this `throw` only lets the method compile.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to `T` is unchecked and erased at runtime, so any throwable leaves here
        // unchanged without being declared.
        throw (T) thrown;
    }
}
