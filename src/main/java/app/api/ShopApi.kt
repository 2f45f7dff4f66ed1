/*
 * Declares the main Retrofit interface for the shop backend: profile, registration, points, cars,
 * carts and entries, coupons, transactions, consents, reordering and OAuth tokens. Each call
 * suspends. Path arguments replace the braced placeholders, and query arguments are appended after
 * any query already written into the path, so the fixed fields and flags stay on every request.
 * The nested ClientCredentials object builds a client-credentials token request on top of
 * requestToken. The top-level extensions let callers use other argument names and still reach the
 * member calls.
 */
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
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface ShopApi {

    /**
     * Reaches the signed-in user through the current path segment rather than an id.
     */
    @f_2("occ/v2/demo-shop/users/current")
    suspend fun getCurrentUser(): UserResponse

    /**
     * Uses PATCH on the same path that getCurrentUser reads.
     */
    @n_2("occ/v2/demo-shop/users/current")
    suspend fun updateUser(@a_2 update: UpdateUserRequest)

    /**
     * Unlike most calls here, this one takes an explicit user id in the path.
     */
    @b_2("occ/v2/demo-shop/users/{userId}")
    suspend fun deleteUser(@s_2("userId") userId: String): DeleteUserModel

    /**
     * The birth date goes as a query parameter, and its text format is left to the caller.
     */
    @o_2("occ/v2/demo-shop/users/{userId}/setbirthdate")
    suspend fun setBirthDate(
        @s_2("userId") userId: String,
        @t_2("birthdate") birthDate: String
    ): BirtDateResponse

    /**
     * Registration posts to the users collection and answers with an OtpValidationResponse, not a
     * RegisterResponse.
     */
    @o_2("occ/v2/demo-shop/users")
    suspend fun registerUser(@a_2 request: RegisterRequest): OtpValidationResponse

    @f_2("occ/v2/demo-shop/users/current/getDDEnginePointDetails?fields=FULL&onlyAccountPoints=true")
    suspend fun getPointDetails(): PointDetailResponse

    @f_2("occ/v2/demo-shop/users/current/otogaz-point-info")
    suspend fun getPointInfo(): PointResponse

    @f_2("occ/v2/demo-shop/users/current/cars")
    suspend fun getCars(): AddPlateRequest

    /**
     * Retrofit URL-encodes the plate into one path segment, so a space or slash in it cannot split
     * the path.
     */
    @b_2("occ/v2/demo-shop/users/current/cars/{carPlate}")
    suspend fun deleteCar(@s_2("carPlate") plate: String): Unit

    @f_2("occ/v2/demo-shop/users/current/order-info")
    suspend fun getOrderInfo(@t_2("fields") fields: String): HomeOrderResponse

    /**
     * Posts to the user's carts path with fields=FULL fixed and returns the new cart.
     */
    @o_2("occ/v2/demo-shop/users/{userId}/carts/?fields=FULL")
    suspend fun createCart(@s_2("userId") userId: String): BasketResponse

    /**
     * Both cart ids go as query parameters to the current user's carts path; nothing is returned.
     */
    @o_2("occ/v2/demo-shop/users/current/carts/?fields=FULL")
    suspend fun mergeCart(
        @t_2("oldCartId") oldCartId: String,
        @t_2("toMergeCartGuid") toMergeCartGuid: String
    )

    @f_2("occ/v2/demo-shop/users/{userId}/carts/{cartId}?fields=FULL")
    suspend fun getCart(
        @s_2("userId") userId: String,
        @s_2("cartId") cartId: String
    ): BasketResponse

    /**
     * City and county codes are appended next to the fixed fields=DEFAULT, and the body describes
     * the entry to add.
     */
    @o_2("occ/v2/demo-shop/users/{userId}/carts/{cartId}/entries?fields=DEFAULT")
    suspend fun addCartEntry(
        @s_2("userId") userId: String,
        @s_2("cartId") cartId: String,
        @t_2("cityCode") cityCode: String,
        @t_2("countyCode") countyCode: String,
        @a_2 body: AddBasketRequest
    ): AddBasketResponse

    /**
     * The Int entry number is turned into text for the path; for example, 0 gives entries/0.
     */
    @n_2("occ/v2/demo-shop/users/{userId}/carts/{cartId}/entries/{entryNumber}?fields=DEFAULT")
    suspend fun updateCartEntry(
        @s_2("userId") userId: String,
        @s_2("cartId") cartId: String,
        @s_2("entryNumber") entryNumber: Int,
        @t_2("cityCode") cityCode: String,
        @t_2("countyCode") countyCode: String,
        @a_2 body: AddBasketRequest
    ): AddBasketResponse

    /**
     * Uses PUT on changeEntries, with no entry number, and takes the same queries and body as
     * addCartEntry.
     */
    @p_2("occ/v2/demo-shop/users/{userId}/carts/{cartId}/changeEntries?fields=DEFAULT")
    suspend fun changeCartEntry(
        @s_2("userId") userId: String,
        @s_2("cartId") cartId: String,
        @t_2("cityCode") cityCode: String,
        @t_2("countyCode") countyCode: String,
        @a_2 body: AddBasketRequest
    ): AddBasketResponse

    /**
     * The coupon code is checked against the cart; there is no return value, so a rejection only
     * shows up as an exception.
     */
    @o_2("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/check-coupon-before-apply")
    suspend fun checkCouponBeforeApply(
        @s_2("cardId") cartId: String,
        @t_2("couponCode") code: String
    ): Unit

    @f_2("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/getCustomerCoupons")
    suspend fun getCustomerCoupons(
        @s_2("cardId") cartId: String
    ): List<CouponResponse>

    /**
     * Uses the same cart path pattern as the other coupon calls, with the code as a query and
     * nothing returned.
     */
    @o_2("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/apply-coupon-with-force-reset")
    suspend fun applyCouponWithForceReset(
        @s_2("cardId") cartId: String,
        @t_2("couponCode") code: String
    ): Unit

    /**
     * Sends a fields value together with the coupon code as queries on the deleteCouponToCart
     * path.
     */
    @o_2("occ/v2/demo-shop/users/current/carts/{cardId}/checkout/deleteCouponToCart")
    suspend fun removeCoupon(
        @s_2("cardId") cartId: String,
        @t_2("fields") fields: String,
        @t_2("couponCode") code: String
    ): Unit

    /**
     * transactionType and orderBy are appended after the fixed fields and onlyAccountPoints flags.
     */
    @f_2("occ/v2/demo-shop/users/current/getDDEngineTransactionDetails?fields=FULL&onlyAccountPoints=true")
    suspend fun getTransactionHistory(
        @t_2("transactionType") type: String,
        @t_2("orderBy") orderBy: String
    ): TransactionHistoryResponse

    /**
     * Posts to the same cars path that getCars reads, and answers with the same type it sends.
     */
    @o_2("occ/v2/demo-shop/users/current/cars")
    suspend fun addCar(@a_2 request: AddPlateRequest): AddPlateRequest

    @f_2("occ/v2/demo-shop/users/current/check-consents")
    suspend fun checkConsents(): CheckConsentResponse

    /**
     * Uses the same endpoint and body type as ConsentApi.approveConsent.
     */
    @o_2("occ/v2/demo-shop/users/current/consents")
    suspend fun approveConsents(@a_2 body: ApproveConsentRequest)

    @f_2("occ/v2/demo-shop/users/current/ddEngineCoupons")
    suspend fun getDDEngineCoupons(): CouponDetailResponse

    @f_2("occ/v2/demo-shop/users/current/sendSmsddEngineCoupons/{mobileCodeId}")
    suspend fun getSmsCouponDetail(@s_2("mobileCodeId") codeId: String): CouponDetailResponse

    @f_2("occ/v2/demo-shop/users/current/spendOtpCode")
    suspend fun getSpendOtpCode(
        @t_2("type") type: String,
        @t_2("plate") plate: String
    ): PriviTraResponse

    @f_2("occ/v2/demo-shop/users/current/spendPoints?fields=FULL&requestChannelId=2")
    suspend fun getSpendPoints(
        @t_2("cityCode") city: String,
        @t_2("countyCode") county: String
    ): PointDetailResponse

    /**
     * The order code fills the path and fields goes as a query; the reply body is dropped.
     */
    @o_2("occ/v2/demo-shop/users/current/last-reorder/{reorderOrderCode}")
    suspend fun reorderLastOrder(
        @s_2("reorderOrderCode") code: String,
        @t_2("fields") fields: String
    )

    /**
     * The client secret, id and grant type travel as query parameters on the token endpoint, not
     * as a form body.
     */
    @o_2("authorizationserver/oauth/token")
    suspend fun requestToken(
        @t_2("client_secret") clientSecret: String,
        @t_2("client_id") clientId: String,
        @t_2("grant_type") grantType: String
    ): RegisterResponse

    /**
     * Uses the same endpoint as requestToken with one extra refresh_token query; the grant type is
     * left to the caller.
     */
    @o_2("authorizationserver/oauth/token")
    suspend fun refreshToken(
        @t_2("client_secret") clientSecret: String,
        @t_2("client_id") clientId: String,
        @t_2("grant_type") grantType: String,
        @t_2("refresh_token") refreshToken: String
    ): RegisterResponse

    // Requests a client-credentials token with the prod keys.
    object ClientCredentials {
        /**
         * Reads the prod secret and id from KeyUtils on every call, before the request starts, and
         * asks for a client_credentials grant, so the token is not tied to a user.
         */
        suspend fun fetchClientToken(api: ShopApi): RegisterResponse =
            api.requestToken(
                clientSecret = KeyUtils.secretKey("prod"),
                clientId = KeyUtils.clientId("prod"),
                grantType = "client_credentials"
            )
    }

}

// The calls under the argument names the user repository passes.
suspend fun ShopApi.reorderLastOrder(cartId: String, orderType: String) = reorderLastOrder(code = cartId, fields = orderType)

/**
 * A call that passes the named argument orderType lands here because the member does not accept
 * that name; a positional call reaches the member directly. Inside, fields = selects the member,
 * so the extension does not call itself.
 */
suspend fun ShopApi.getOrderInfo(orderType: String) = getOrderInfo(fields = orderType)

/**
 * Maps couponCode onto the member's codeId, which fills the mobileCodeId path segment.
 */
suspend fun ShopApi.getSmsCouponDetail(couponCode: String) = getSmsCouponDetail(codeId = couponCode)

// The entry calls under the argument names the add and change basket steps pass.
suspend fun ShopApi.addCartEntry(basketId: String, productId: String, cityId: String, regionId: String, request: AddBasketRequest) =
    addCartEntry(userId = basketId, cartId = productId, cityCode = cityId, countyCode = regionId, body = request)

/**
 * Forwards every argument by name to the member changeCartEntry; a positional call with the same
 * types skips this and reaches the member.
 */
suspend fun ShopApi.changeCartEntry(basketId: String, productId: String, cityId: String, regionId: String, request: AddBasketRequest) =
    changeCartEntry(userId = basketId, cartId = productId, cityCode = cityId, countyCode = regionId, body = request)
