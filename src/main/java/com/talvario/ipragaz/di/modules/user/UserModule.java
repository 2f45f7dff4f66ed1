package com.talvario.ipragaz.di.modules.user;

import A.f_2;

import app.basket.BasketDao;
import cart.CartManager;
import app.configuration.dao.ApplicationSettingDao;
import app.auth.TokenPreferences;
import runtime.Intrinsics;
import user.db.UserDao;

import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource;
import com.talvario.ipragaz.features.user.data.repository.UserCommonRepositoryImpl;
import com.talvario.ipragaz.managers.obsalio.ObsalioManager;

import ha.x_2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.d_2;

public final class UserModule implements l9.a_2 {
    // Builds the user repository by running the provider coroutine to completion.
    public static CartManager provideUserRepository(UserDao userDao, BasketDao basketDao,
            TokenPreferences coreSharedPrefManager, x_2 retrofit, ApplicationSettingDao applicationSettingDao,
            ApplicationMemoryLocalDataSource applicationMemoryLocalDataSource,
            UserCommonRepositoryImpl userCommonRepositoryImpl, ObsalioManager obsalioManager) {
        try {
            Intrinsics.f(userDao, "userDao");
            Intrinsics.f(basketDao, "basketDao");
            Intrinsics.f(coreSharedPrefManager, "coreSharedPrefManager");
            Intrinsics.f(retrofit, "retrofit");
            Intrinsics.f(applicationSettingDao, "applicationSettingDao");
            Intrinsics.f(applicationMemoryLocalDataSource, "applicationMemoryLocalDataSource");
            Intrinsics.f(obsalioManager, "obsalioManager");
            // The repository impl is not null-checked like the other arguments and is passed on as
            // given; the trailing null is the continuation slot.
            UserStaticModule$provideUserRepository$1 block = new UserStaticModule$provideUserRepository$1(userDao,
                    userCommonRepositoryImpl, retrofit, obsalioManager, applicationMemoryLocalDataSource,
                    coreSharedPrefManager, applicationSettingDao, basketDao, null);
            CartManager repository = d_2.c(EmptyCoroutineContext.INSTANCE, block);
            // The result is passed on to a further check before it is returned.
            f_2.e(repository);
            return repository;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
