/*
 * Implements DataManager by forwarding each network call to ApiServices and each save/get pair to
 * PrefHelper, adding behavior only where stored state is involved. auth wraps the caller's
 * callback: on success it records the user name as the user id and the access token as an
 * authorization key before passing the response on, while errors pass through unchanged and store
 * nothing. getHistoryOrdersOfUser reads that stored user id back, so it sends a meaningful id only
 * after a successful auth. Both dependencies are injected once and shared by every call.
 */
package com.talvario.ipragaz.data;

import com.talvario.ipragaz.data.network.ApiServices;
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
import com.talvario.ipragaz.data.pref.PrefHelper;

import java.util.List;

import javax.inject.Inject;

public class DataManagerImp implements DataManager {

    /**
     * Performs every server request; results come back through the callbacks handed to it.
     */
    private ApiServices apiServices;

    /**
     * Backs all saved values, including the user id and authorization key written by auth.
     */
    private PrefHelper prefHelper;

    @Inject
    public DataManagerImp(ApiServices apiServices, PrefHelper prefHelper) {
        this.apiServices = apiServices;
        this.prefHelper = prefHelper;
    }

    @Override
    public void getAppVersion(ServiceCallback<AppVersionResponse> serviceCallback) {
        apiServices.getAppVersion(serviceCallback);
    }

    @Override
    public void auth(final String userName, final String password, final ServiceCallback<UserInformation> callback) {
        // Passes an inner callback instead of the caller's, so the stored values are written
        // before the caller learns of success.
        apiServices.auth(userName, password, new ServiceCallback<UserInformation>() {
            @Override
            public void onSuccess(UserInformation response) {
                // Written before callback.onSuccess so that code reacting to success, such as a
                // history request, already finds the id.
                prefHelper.saveUserId(userName);
                // Stores the header-ready form: an access token of abc is saved as Bearer abc,
                // with one space between them.
                prefHelper.saveAuthorizationKey("Bearer " + response.getAccess_token());

                callback.onSuccess(response);
            }

            @Override
            public void onError(int status, String message) {
                // On failure nothing is stored, so values from an earlier successful auth stay in
                // place.
                callback.onError(status, message);
            }
        });

    }

    @Override
    public void register(RegisterResponseBody body, ServiceCallback<RegisterResponse> callback) {
        apiServices.register(body, callback);
    }


    @Override
    public void getCookiesWithLogin(WebviewLoginRequest body, ServiceCallback<LoginCookie> callback, String loginCookie) {
        apiServices.getCookiesWithLogin(body, callback, loginCookie);
    }

    @Override
    public void getHistoryOrdersOfUser(ServiceCallback<OrderHistoryList> callback) {
        // The user id is read at call time; after auth with user name user1, this request asks for
        // the orders of user1.
        apiServices.getHistoryOrdersOfUser(prefHelper.getUserId(), callback);
    }

    @Override
    public void registerOtp(RegisterUserBody body, ServiceCallback<OtpResponse> callback) {
        apiServices.registerOtp(body, callback);
    }

    @Override
    public void loginOtp(OtpRequest body, ServiceCallback<OtpResponse> callback) {
        apiServices.loginOtp(body, callback);
    }

    @Override
    public void login(String userName, String password, ServiceCallback<LoginResponse> callback) {
        apiServices.login(userName, password, callback);
    }

    @Override
    public void getConsentAuth(ServiceCallback<ConsentAuthResponse> callback) {
        // Maps the interface name getConsentAuth onto getConsentToken of the service layer.
        apiServices.getConsentToken(callback);

    }

    @Override
    public void giveUserConsent(List<ConsentRequest> body, ServiceCallback<ConsentResponse> callback, String authorization) {
        apiServices.giveUserConsent(body, callback, authorization);

    }

    @Override
    public void autoLogin(String body, ServiceCallback<AutoLoginResponse> callback) {
        apiServices.autoLogin(body, callback);
    }

    @Override
    public void saveUserName(String userName) {
        prefHelper.saveUserName(userName);
    }

    @Override
    public String getUserName() {
        return prefHelper.getUserName();
    }

    @Override
    public void savePassword(String password) {
        prefHelper.savePassword(password);
    }

    @Override
    public String getPassword() {
        return prefHelper.getPassword();
    }

    @Override
    public void saveToken(String token) {
        prefHelper.saveToken(token);
    }

    @Override
    public String getToken() {
        return prefHelper.getToken();
    }

    @Override
    public void saveImei(String imei) {
        prefHelper.saveImei(imei);
    }

    @Override
    public String getImei() {
        return prefHelper.getImei();
    }

    @Override
    public void saveAppValidated(boolean appValidated) {
        prefHelper.saveAppValidated(appValidated);
    }

    @Override
    public boolean getAppValidated() {
        return prefHelper.getAppValidated();
    }


}
