package app.api

import com.talvario.core.utils.KeyUtils
import com.talvario.ipragaz.features.home.data.remote.model.CouponDetailResponse
import com.talvario.ipragaz.features.home.data.remote.model.CouponResponse
import com.talvario.ipragaz.features.home.data.remote.model.DeleteUserModel
import com.talvario.ipragaz.features.home.data.remote.model.HomeOrderResponse
import com.talvario.ipragaz.features.home.data.remote.model.PointDetailResponse
import com.talvario.ipragaz.features.home.data.remote.model.TransactionHistoryResponse
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.AddBasketResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.BasketResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.BirtDateResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.CheckConsentResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.OtpValidationResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.PointResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.RegisterResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.PriviTraResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.UserResponse
import com.talvario.ipragaz.features.user.data.remote.model.request.UpdateUserRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Store API for the user, cart, coupon, point and token endpoints; most paths use "current" for
 * the signed-in user.
 */
interface ShopApi {

    @GET("occ/v2/demo-shop/users/current")
    suspend fun getCurrentUser(): UserResponse

    @PATCH("occ/v2/demo-shop/users/current")
    suspend fun updateUser(@Body update: UpdateUserRequest)

    /**
     * Unlike most calls here, this one needs an explicit user id in the path.
     */
    @DELETE("occ/v2/demo-shop/users/{userId}")
    suspend fun deleteUser(@Path("userId") userId: String): DeleteUserModel

    @POST("occ/v2/demo-shop/users/{userId}/setbirthdate")
    suspend fun setBirthDate(
        @Path("userId") userId: String,
        @Query("birthdate") birthDate: String
    ): BirtDateResponse

    @POST("occ/v2/demo-shop/users")
    suspend fun registerUser(@Body request: RegisterRequest): OtpValidationResponse

    @GET("occ/v2/demo-shop/users/current/getDDEnginePointDetails?fields=FULL&onlyAccountPoints=true")
    suspend fun getPointDetails(): PointDetailResponse

    @GET("occ/v2/demo-shop/users/current/otogaz-point-info")
    suspend fun getPointInfo(): PointResponse

    /**
     * The cars list is read back in the same model used to add a car.
     */
    @GET("occ/v2/demo-shop/users/current/cars")
    suspend fun getCars(): AddPlateRequest

    @DELETE("occ/v2/demo-shop/users/current/cars/{carPlate}")
    suspend fun deleteCar(@Path("carPlate") plate: String): Unit

    @GET("occ/v2/demo-shop/users/current/order-info")
    suspend fun getOrderInfo(@Query("fields") fields: String): HomeOrderResponse

    /**
     * The fields value is fixed in the path, so only the user id varies.
     */
    @POST("occ/v2/demo-shop/users/{userId}/carts/?fields=FULL")
    suspend fun createCart(@Path("userId") userId: String): BasketResponse

    /**
     * Sends both cart identifiers as query values on the current user's carts path.
     */
    @POST("occ/v2/demo-shop/users/current/carts/?fields=FULL")
    suspend fun mergeCart(
        @Query("oldCartId") oldCartId: String,
        @Query("toMergeCartGuid") toMergeCartGuid: String
    )

    @GET("occ/v2/demo-shop/users/{userId}/carts/{cartId}?fields=FULL")
    suspend fun getCart(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String
    ): BasketResponse

    @POST("occ/v2/demo-shop/users/{userId}/carts/{cartId}/entries?fields=DEFAULT")
    suspend fun addCartEntry(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("cityCode") cityCode: String,
        @Query("countyCode") countyCode: String,
        @Body body: AddBasketRequest
    ): AddBasketResponse

    /**
     * entryNumber is an Int and is turned into text in the path.
     */
    @PATCH("occ/v2/demo-shop/users/{userId}/carts/{cartId}/entries/{entryNumber}?fields=DEFAULT")
    suspend fun updateCartEntry(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("entryNumber") entryNumber: Int,
        @Query("cityCode") cityCode: String,
        @Query("countyCode") countyCode: String,
        @Body body: AddBasketRequest
    ): AddBasketResponse

    /**
     * Uses a different annotation and path from the entry update call, but takes the same location
     * codes and body.
     */
    @PUT("occ/v2/demo-shop/users/{userId}/carts/{cartId}/changeEntries?fields=DEFAULT")
    suspend fun changeCartEntry(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("cityCode") cityCode: String,
        @Query("countyCode") countyCode: String,
        @Body body: AddBasketRequest
    ): AddBasketResponse

    /**
     * The path name says cardId, but the argument is the cart id; the two names must stay matched
     * for the substitution to work.
     */
    @POST("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/check-coupon-before-apply")
    suspend fun checkCouponBeforeApply(
        @Path("cardId") cartId: String,
        @Query("couponCode") code: String
    ): Unit

    @GET("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/getCustomerCoupons")
    suspend fun getCustomerCoupons(
        @Path("cardId") cartId: String
    ): List<CouponResponse>

    /**
     * Same cart id binding as the coupon check above.
     */
    @POST("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/apply-coupon-with-force-reset")
    suspend fun applyCouponWithForceReset(
        @Path("cardId") cartId: String,
        @Query("couponCode") code: String
    ): Unit

    @POST("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/deleteCouponToCart")
    suspend fun removeCoupon(
        @Path("cardId") cartId: String,
        @Query("fields") fields: String,
        @Query("couponCode") code: String
    ): Unit

    /**
     * fields and onlyAccountPoints are fixed in the path; only type and sort order vary.
     */
    @GET("occ/v2/demo-shop/users/current/getDDEngineTransactionDetails?fields=FULL&onlyAccountPoints=true")
    suspend fun getTransactionHistory(
        @Query("transactionType") type: String,
        @Query("orderBy") orderBy: String
    ): TransactionHistoryResponse

    @POST("occ/v2/demo-shop/users/current/cars")
    suspend fun addCar(@Body request: AddPlateRequest): AddPlateRequest

    @GET("occ/v2/demo-shop/users/current/check-consents")
    suspend fun checkConsents(): CheckConsentResponse

    @POST("occ/v2/demo-shop/users/current/consents")
    suspend fun approveConsents(@Body body: ApproveConsentRequest)

    @GET("occ/v2/demo-shop/users/current/ddEngineCoupons")
    suspend fun getDDEngineCoupons(): CouponDetailResponse

    @GET("occ/v2/demo-shop/users/current/sendSmsddEngineCoupons/{mobileCodeId}")
    suspend fun getSmsCouponDetail(@Path("mobileCodeId") codeId: String): CouponDetailResponse

    @GET("occ/v2/demo-shop/users/current/spendOtpCode")
    suspend fun getSpendOtpCode(
        @Query("type") type: String,
        @Query("plate") plate: String
    ): PriviTraResponse

    /**
     * requestChannelId is fixed at 2 in the path, next to fields=FULL.
     */
    @GET("occ/v2/demo-shop/users/current/spendPoints?fields=FULL&requestChannelId=2")
    suspend fun getSpendPoints(
        @Query("cityCode") city: String,
        @Query("countyCode") county: String
    ): PointDetailResponse

    @POST("occ/v2/demo-shop/users/current/last-reorder/{reorderOrderCode}")
    suspend fun reorderLastOrder(
        @Path("reorderOrderCode") code: String,
        @Query("fields") fields: String
    )

    /**
     * The token endpoint sits outside the occ/v2 prefix and takes its credentials as query values,
     * not as a form body.
     */
    @POST("authorizationserver/oauth/token")
    suspend fun requestToken(
        @Query("client_secret") clientSecret: String,
        @Query("client_id") clientId: String,
        @Query("grant_type") grantType: String
    ): RegisterResponse

    /**
     * Same endpoint as requestToken, with one more refresh_token value; the grant type is passed
     * by the caller.
     */
    @POST("authorizationserver/oauth/token")
    suspend fun refreshToken(
        @Query("client_secret") clientSecret: String,
        @Query("client_id") clientId: String,
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String
    ): RegisterResponse

    // Requests a client-credentials token with the prod keys.
    object ClientCredentials {
        /**
         * Always uses the "prod" key set with the client_credentials grant, so no user refresh
         * token is involved.
         */
        suspend fun fetchClientToken(api: ShopApi): RegisterResponse =
            api.requestToken(
                clientSecret = KeyUtils.secretKey("prod"),
                clientId = KeyUtils.clientId("prod"),
                grantType = "client_credentials"
            )
    }

}
