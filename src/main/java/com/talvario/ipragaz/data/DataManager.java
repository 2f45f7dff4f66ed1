/*
 * Declares the single entry point the rest of the app uses for both server calls and stored
 * values. Network methods return nothing and deliver their outcome later through a
 * ServiceCallback, either onSuccess with the parsed body or onError with a status and message. The
 * save/get pairs read and write stored user data such as user name, password, token, IMEI and an
 * app-validated flag. In the implementation, auth stores the user id and authorization key that
 * getHistoryOrdersOfUser then depends on, so auth must succeed before history is requested.
 */
package com.talvario.ipragaz.data;

import com.talvario.ipragaz.data.network.ServiceCallback;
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

public interface DataManager {
    void getAppVersion(ServiceCallback<AppVersionResponse> serviceCallback);

    void auth(String userName, String password, ServiceCallback<UserInformation> callback);

    void register(RegisterResponseBody body, ServiceCallback<RegisterResponse> callback);

    void getCookiesWithLogin(WebviewLoginRequest body, ServiceCallback<LoginCookie> callback, String loginCookie);

    /**
     * Takes no user id: the implementation supplies the one saved by a successful auth call.
     */
    void getHistoryOrdersOfUser(ServiceCallback<OrderHistoryList> callback);

    void registerOtp(RegisterUserBody body, ServiceCallback<OtpResponse> callback);

    void loginOtp(OtpRequest body, ServiceCallback<OtpResponse> callback);

    void login(String clientSecret, String grantType, ServiceCallback<LoginResponse> callback);

    void getConsentAuth(ServiceCallback<ConsentAuthResponse> callback);

    void giveUserConsent(List<ConsentRequest> body, ServiceCallback<ConsentResponse> callback, String authorization);

    void autoLogin(String body, ServiceCallback<AutoLoginResponse> callback);

    void saveUserName(String userName);

    String getUserName();

    void savePassword(String password);

    String getPassword();

    void saveToken(String token);

    String getToken();

    void saveImei(String imei);

    String getImei();

    void saveAppValidated(boolean appValidated);

    /**
     * Returns a primitive, so callers never see an unset or null state for this flag.
     */
    boolean getAppValidated();


}
