/*
 * Declares the app's network operations: password and OTP login, registration, auto login, web
 * view cookies, order history, app version and consent. Every method returns void and reports its
 * outcome through the ServiceCallback it is given, typed to the expected response body. In the
 * implementation that callback fires only after the request completes, so callers must act inside
 * it rather than right after the call returns.
 */
package com.talvario.ipragaz.data.network.services;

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

/**
 * Application Services
 *
 */

@SuppressWarnings({ "checkstyle:RedundantModifier", "checkstyle:MissingJavadocMethod" })
public interface ApplicationServices {

	// Answers with UserInformation, while login answers with LoginResponse; the two use different
	// API interfaces and parameters.
	void auth(String username, String password, final ServiceCallback<UserInformation> userInformationServiceCallback);

	void register(RegisterResponseBody responseBody, final ServiceCallback<RegisterResponse> registerResponseServiceCallback);

	void getAppVersion(final ServiceCallback<AppVersionResponse> appVersionResponse);

	void getHistoryOrdersOfUser(String userId, final ServiceCallback<OrderHistoryList> orderHistoryListServiceCallback);

	void registerOtp(RegisterUserBody registerUserBody, ServiceCallback<OtpResponse> registerOtpServiceCallback);

	// Takes an OtpRequest, while registerOtp takes a RegisterUserBody; both answer through an
	// OtpResponse callback.
	void loginOtp(OtpRequest registerUserBody, ServiceCallback<OtpResponse> loginOtpServiceCallback);

	void login(String username, String password, ServiceCallback<LoginResponse> loginResponseServiceCallback);

	void autoLogin(String token, ServiceCallback<AutoLoginResponse> autoResponse);

	// Takes a WebviewLoginRequest body plus a token, and places the token after the callback
	// rather than before it.
	void getCookiesWithLogin(WebviewLoginRequest webviewLoginResponse, ServiceCallback<LoginCookie> webviewLoginResponseServiceCallback, String token);

	void getConsentToken (ServiceCallback<ConsentAuthResponse> consentAuthResponseServiceCallback);

	// The consent list becomes the request body in the implementation, and the user token comes
	// last, after the callback.
	void giveUserConsent (List<ConsentRequest> consentRequests, ServiceCallback<ConsentResponse> consentResponseServiceCallback, String userToken);


}
