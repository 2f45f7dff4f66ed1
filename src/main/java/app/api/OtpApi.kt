package app.api

import com.talvario.ipragaz.features.user.data.remote.model.request.OtpValidateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.SendOtpRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.OtpValidationResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints for sending and checking one-time codes.
 */
interface OtpApi {

    @POST("occ/v2/demo-shop/otp/validate")
    suspend fun validateOtp(
        @Body request: OtpValidateRequest
    ): OtpValidationResponse

    /**
     * The captcha token goes as a request header and the platform as a query parameter; the call
     * returns no body.
     */
    @POST("occ/v2/demo-shop/otp")
    suspend fun sendOtp(
        @Body body: SendOtpRequest,
        @Header("sap-commerce-cloud-captcha-token") captchaToken: String,
        @Query("platform") platform: String
    )

}
