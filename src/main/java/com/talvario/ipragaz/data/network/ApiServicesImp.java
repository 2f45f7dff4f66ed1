/*
 * Implements ApiServices by handing every call, with its arguments and callback, to an injected
 * ApplicationServices unchanged. It keeps no state and adds no logic, so request building,
 * threading and error reporting all come from that delegate, and callbacks fire exactly as the
 * delegate fires them.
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
import com.talvario.ipragaz.data.network.services.ApplicationServices;

import java.util.List;

import javax.inject.Inject;

public class ApiServicesImp implements ApiServices {
    /**
     * Package-private and set once by the constructor; every method needs it to be non-null.
     */
    ApplicationServices applicationServices;

    @Inject
    public ApiServicesImp(ApplicationServices applicationServices) {
        this.applicationServices = applicationServices;
    }

    /**
     * Nothing is saved here; DataManagerImp stores the token after auth.
     */
    @Override
    public void auth(String userName, String password, ServiceCallback<UserInformation> callback) {
        applicationServices.auth(userName, password, callback);

    }

    @Override
    public void register(RegisterResponseBody body, ServiceCallback<RegisterResponse> callback) {
        applicationServices.register(body, callback);
    }

    @Override
    public void getAppVersion(ServiceCallback<AppVersionResponse> serviceCallback) {
        applicationServices.getAppVersion(serviceCallback);
    }

    @Override
    public void getHistoryOrdersOfUser(String userId, ServiceCallback<OrderHistoryList> callback) {
        applicationServices.getHistoryOrdersOfUser(userId, callback);
    }

    @Override
    public void registerOtp(RegisterUserBody body, ServiceCallback<OtpResponse> callback) {
        applicationServices.registerOtp(body, callback);
    }

    @Override
    public void loginOtp(OtpRequest body, ServiceCallback<OtpResponse> callback) {
        applicationServices.loginOtp(body, callback);
    }

    /**
     * Forwards the two strings in the same order, whatever they hold.
     */
    @Override
    public void login(String clientSecret, String grantType, ServiceCallback<LoginResponse> callback) {
        applicationServices.login(clientSecret, grantType, callback);
    }

    /**
     * Reached from DataManagerImp.getConsentAuth.
     */
    @Override
    public void getConsentToken(ServiceCallback<ConsentAuthResponse> callback) {
        applicationServices.getConsentToken(callback);
    }

    /**
     * The token is passed straight through as the third argument; this layer adds no prefix.
     */
    @Override
    public void giveUserConsent(List<ConsentRequest> list, ServiceCallback<ConsentResponse> callback, String token) {
        applicationServices.giveUserConsent(list, callback, token);
    }

    @Override
    public void autoLogin(String token, ServiceCallback<AutoLoginResponse> callback) {
        applicationServices.autoLogin(token, callback);
    }

    /**
     * Same pass-through as giveUserConsent: the token reaches the delegate unaltered.
     */
    @Override
    public void getCookiesWithLogin(WebviewLoginRequest webviewLoginRequest, ServiceCallback<LoginCookie> callback, String token) {
        applicationServices.getCookiesWithLogin(webviewLoginRequest, callback, token);
    }


}
