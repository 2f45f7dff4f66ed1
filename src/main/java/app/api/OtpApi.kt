/*
 * Declares the Retrofit calls that send a one-time code and then validate it; sendOtp carries a
 * captcha token as a header and the platform as a query.
 */
package app.api

import com.talvario.ipragaz.features.user.data.remote.model.request.OtpValidateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.SendOtpRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.OtpValidationResponse
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface OtpApi {

    @o_2("occ/v2/demo-shop/otp/validate")
    suspend fun validateOtp(
        @a_2 request: OtpValidateRequest
    ): OtpValidationResponse

    /**
     * There is no return type, so success only means no exception was thrown.
     */
    @o_2("occ/v2/demo-shop/otp")
    suspend fun sendOtp(
        @a_2 body: SendOtpRequest,
        @i_2("sap-commerce-cloud-captcha-token") captchaToken: String,
        @t_2("platform") platform: String
    )

}
