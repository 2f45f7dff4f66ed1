package com.talvario.ipragaz.features.user.data.repository

import app.basket.BasketDao
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import preferences.PreferencesHolder
import retrofit2.Retrofit
import userapi.UserServices
import user.db.UserDao

class UserCommonRepositoryImpl(
    private val userDao: UserDao,
    private val retrofit: Retrofit,
    private val preferencesHolder: PreferencesHolder,
    private val obsalioManager: ObsalioManager,
    internal val basketDao: BasketDao,
    private val applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource,
) {
    /**
     * Created on first use, so the Retrofit service is built only when a call needs it.
     */
    internal val userServices: UserServices by lazy {
        retrofit.create(UserServices::class.java)
    }

    suspend fun saveUserPhoneNumber(phoneNumber: String) {
        // Strips parentheses and spaces only, so "(532) 123 45 67" is stored as "5321234567";
        // dashes or other characters stay.
        val formattedPhoneNumber = phoneNumber.replace("(", "").replace(")", "").replace(" ", "")
        val user = userDao.getUser()
        // The display form keeps the number as entered, prefixed with "0 ".
        val updatedUser = user.copy(phoneNumber = formattedPhoneNumber, displayPhoneNumber = "0 $phoneNumber")
        userDao.updateUser(updatedUser)
        // The stored preference uses the stripped form, matching the user row, not the display
        // form.
        preferencesHolder.tokenPreferences.saveUserPhoneNumber(formattedPhoneNumber)
    }
}
