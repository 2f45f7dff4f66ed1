/*
 * Describes the server endpoints as Retrofit calls; each method returns an unstarted Call that the
 * service layer executes. Annotated paths resolve against the Retrofit base URL, while methods
 * with a @Url parameter take their address from the caller. The Gson converter writes JSON bodies,
 * and FormUrlEncoded methods send their @Field values as a form body instead.
 */
package com.talvario.ipragaz.data.network;

import com.talvario.ipragaz.data.network.entities.UserInformation;
import com.talvario.ipragaz.data.network.entities.order.OrderHistoryList;
import com.talvario.ipragaz.data.network.model.AppVersionResponse;
import com.talvario.ipragaz.data.network.model.AutoLoginResponse;
import com.talvario.ipragaz.data.network.model.ConsentAuthResponse;
import com.talvario.ipragaz.data.network.model.ConsentRequest;
import com.talvario.ipragaz.data.network.model.ConsentResponse;
import com.talvario.ipragaz.data.network.model.LoginCookie;
import com.talvario.ipragaz.data.network.model.LoginResponse;
import com.talvario.ipragaz.data.network.model.OtpRequest;
import com.talvario.ipragaz.data.network.model.OtpResponse;
import com.talvario.ipragaz.data.network.model.RegisterResponse;
import com.talvario.ipragaz.data.network.model.RegisterResponseBody;
import com.talvario.ipragaz.data.network.model.RegisterUserBody;
import com.talvario.ipragaz.data.network.model.WebviewLoginRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET("ipragaz-customer/app-version")
    Call<AppVersionResponse> getAppVersion();

    /**
     * {userId} is filled from the argument, so user id 42 with pageSize 10 becomes
     * users/42/orders?pageSize=10.
     */
    @GET("users/{userId}/orders")
    Call<OrderHistoryList> getHistoryOrderOfUser(@Path("userId") String userId, @Query("pageSize") int pageSize);

    /**
     * Sends every credential as a query parameter of a POST with no body. username is marked
     * encoded, so Retrofit inserts it as given, and the caller must percent-encode characters such
     * as @ or +.
     */
    @POST
    Call<UserInformation> authorization(@Url String url, @Query("client_id") String client_id,
                                        @Query("client_secret") String client_secret, @Query("grant_type") String grant_type, @Query(value = "username", encoded = true) String username
            , @Query("password") String password);

    @POST("ipragaz-customer/mobile-register")
    Call<RegisterResponse> register(@Body RegisterResponseBody registerRequest);


    @POST("ipragaz-customer/mobile-login-otp")
    Call<OtpResponse> loginOtp(@Body OtpRequest otpRequest);

    @POST("ipragaz-customer/mobile-register-otp")
    Call<OtpResponse> registerOtp(@Body RegisterUserBody registerUserBody);

    /**
     * Form fields go in the request body as client_id, grant_type, username and password; no
     * client secret is sent.
     */
    @FormUrlEncoded
    @POST
    Call<LoginResponse> login(@Url String customerLoginUrl, @Field("client_id") String client_id,
                              @Field("grant_type") String grant_type, @Field("username") String username
            , @Field("password") String password);

    /**
     * Form body carries only client_id, client_secret and grant_type, with no user credentials.
     */
    @FormUrlEncoded
    @POST
    Call<ConsentAuthResponse> consentToken(@Url String url, @Field("client_id") String client_id,
                                           @Field("client_secret") String client_secret, @Field("grant_type") String grant_type);

    /**
     * The fixed header declares JSON, and the Authorization value is sent exactly as passed, so
     * any scheme prefix must already be part of it.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Call<ConsentResponse> giveUserConsent(@Url String customerConsentUrl, @Header("Authorization") String authorization,@Body List<ConsentRequest> body);

    @GET
    Call<AutoLoginResponse> autoLogin(@Url String customerAutoLoginUrl, @Query("token") String token);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Call<LoginCookie> getCookiesWithLogin(@Url String url, @Header("Authorization") String authorization, @Body WebviewLoginRequest webviewLoginRequest);

}
