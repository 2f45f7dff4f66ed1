/*
 * Holds the user and basket storage, preferences and API service that the repository's extension
 * functions share. The service is built from Retrofit on first use and is reachable under two
 * names. Basket operations are suspend functions that pass this repository to helper functions.
 * User data is exposed as a flow.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.basket.BasketDao
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import app.api.ShopApi as UserServices
import app.model.User
import app.result.ApiResult
import com.talvario.ipragaz.features.basket.domain.model.BasketModel
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.local.UserLocalDataSource
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit
import user.db.UserDao

class UserCommonRepositoryImpl(
    internal val userDao: UserDao,
    internal val retrofit: Retrofit,
    private val preferencesHolder: UserLocalDataSource,
    internal val obsalioManager: ObsalioManager,
    internal val basketDao: BasketDao,
    private val applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource,
) {
    /**
     * Built once, on first access, and reused by every call through userServices or shopApi.
     */
    internal val userServices: UserServices by lazy {
        retrofit.create(UserServices::class.java)
    }

    // The name the repository's step functions use.
    internal val shopApi: UserServices get() = userServices

    suspend fun saveUserPhoneNumber(phoneNumber: String) {
        // Strips parentheses and spaces, so "(532) 123 45 67" is stored as "5321234567" and
        // displayed as "0 (532) 123 45 67".
        val formattedPhoneNumber = phoneNumber.replace("(", "").replace(")", "").replace(" ", "")
        val user = userDao.getUser()
        // The display form keeps the number as entered, prefixed with "0 ".
        val updatedUser = user.copy(userPhoneNumber = formattedPhoneNumber, userFormatPhoneNumber = "0 $phoneNumber")
        userDao.updateUser(updatedUser)
        // The cleaned number is written to the token preferences after the database row is
        // updated.
        preferencesHolder.tokenPreferences.saveUserPhoneNumber(formattedPhoneNumber)
    }

    /**
     * Runs inside coroutineScope, so any child coroutines the helper starts finish before the
     * result returns.
     */
    suspend fun addProductToBasket(request: AddBasketRequest): ApiResult<ProductModel> =
        coroutineScope { addProductToBasket(this@UserCommonRepositoryImpl, request) }

    suspend fun changeEntries(request: AddBasketRequest): ApiResult<ProductModel> =
        coroutineScope { changeEntries(this@UserCommonRepositoryImpl, request) }

    suspend fun updateProductCount(count: Int, request: AddBasketRequest): ApiResult<ProductModel> =
        runUpdateProductCount(count, request)

    /**
     * Null users are dropped, so collectors see only non-null values.
     */
    fun getUserObserve(): Flow<User> = flow { observeUser(this@UserCommonRepositoryImpl) }.filterNotNull()
}
