/*
 * Implements ApplicationServices with Retrofit. Each method picks one of the API interfaces
 * inherited from BaseService, builds a call and enqueues it, so the method returns at once and the
 * result arrives later in onResponse or onFailure. Most methods pass the body to the caller's
 * ServiceCallback on a 2xx reply. A non-2xx reply or a failed call goes to the inherited
 * getErrorCastObject along with that same callback, and autoLogin handles its reply in its own
 * way. Calls that take a full URL build it by appending a path directly to
 * ConfigurationIpragaz.SERVER_BASE_URL, with no separator added. The class has no fields of its
 * own; everything it shares comes from BaseService.
 */
package com.talvario.ipragaz.data.network.services;

import android.util.Log;

import com.talvario.ipragaz.data.network.ApiClient;
import com.talvario.ipragaz.data.network.AppConfiguration.ConfigurationIpragaz;
import com.talvario.ipragaz.data.network.BaseService;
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
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Application Services Implementation
 *
 */

@SuppressWarnings({ "checkstyle:RedundantModifier",
		"checkstyle:MissingJavadocMethod",
		"checkstyle:RightCurly",
		"checkstyle:LeftCurly" })
public class ApplicationServicesImp extends BaseService implements ApplicationServices {

	// Dagger injects both dependencies, and they go straight to BaseService, which supplies the
	// API interfaces and getErrorCastObject used below.
	@Inject
	public ApplicationServicesImp(final ApiClient apiClient, final Gson gson) {
		super(apiClient, gson);
	}

	@Override
	public void auth(final String username, final String password, final ServiceCallback<UserInformation> userInformationServiceCallback) {
		// Uses the header-less interface and passes the base URL as the first argument instead of
		// a built path, followed by client id, secret and grant type from ConfigurationIpragaz and
		// then the user's credentials.
		getApiInterfaceWithOutHeader().authorization(ConfigurationIpragaz.SERVER_BASE_URL,ConfigurationIpragaz.CLIENT_ID, ConfigurationIpragaz.CLIENT_SECRET,
				ConfigurationIpragaz.GRANT_TYPE, username,password)
				.enqueue(new Callback<UserInformation>() {

			@Override
			public void onResponse(final Call<UserInformation> call,final  Response<UserInformation> response) {
				// isSuccessful is true only for codes 200 to 299, so a 401 reply goes to
				// getErrorCastObject and never to onSuccess. On success Retrofit gives a null body
				// for a 204 or 205 reply, so onSuccess may receive null.
				if (response.isSuccessful()) {
					userInformationServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, userInformationServiceCallback);
				}
			}

			@Override
			public void onFailure(final Call<UserInformation> call, final Throwable t) {
				// Reached when no HTTP reply arrived, as with a timeout or no network, and also
				// when Retrofit could not convert the body. It shares the callback with the error
				// branch above, so the caller sees both kinds through one error path.
				getErrorCastObject(t, userInformationServiceCallback);
			}
		});
	}

	@Override
	public void register(final RegisterResponseBody registerUserBody, final ServiceCallback<RegisterResponse> registerResponseServiceCallback) {
		// Sends the registration body through the header-less interface, the same interface auth,
		// getAppVersion and both OTP calls use.
		getApiInterfaceWithOutHeader().register(registerUserBody).enqueue(new Callback<RegisterResponse>() {
			@Override
			public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {


				if (response.isSuccessful()) {
					registerResponseServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, registerResponseServiceCallback);
				}
			}

			@Override
			public void onFailure(Call<RegisterResponse> call, Throwable t) {
				getErrorCastObject(t, registerResponseServiceCallback);
			}
		});
	}

	@Override
	public void getAppVersion(final ServiceCallback<AppVersionResponse> appVersionResponse) {
		// Takes no arguments and uses the header-less interface, so it needs no user data.
		getApiInterfaceWithOutHeader().getAppVersion().enqueue(new Callback<AppVersionResponse>() {
			@Override
			public void onResponse(Call<AppVersionResponse> call, Response<AppVersionResponse> response) {
				if (response.isSuccessful()) {
					appVersionResponse.onSuccess(response.body());
				} else {
					getErrorCastObject(response, appVersionResponse);
				}
			}

			@Override
			public void onFailure(Call<AppVersionResponse> call, Throwable t) {
				getErrorCastObject(t, appVersionResponse);
			}
		});
	}

	@Override
	public void getHistoryOrdersOfUser(String userId, final ServiceCallback<OrderHistoryList> orderHistoryListServiceCallback) {
		// The only call here that uses getApiInterfaceWithHeader. The second argument is always
		// 20, and callers cannot change it through this method.
		getApiInterfaceWithHeader().getHistoryOrderOfUser(userId, 20).enqueue(new Callback<OrderHistoryList>() {
			@Override
			public void onResponse(Call<OrderHistoryList> call, Response<OrderHistoryList> response) {

				if (response.isSuccessful()) {
					orderHistoryListServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, orderHistoryListServiceCallback);
				}
			}

			@Override
			public void onFailure(Call<OrderHistoryList> call, Throwable t) {
				getErrorCastObject(t, orderHistoryListServiceCallback);
			}
		});
	}

	@Override
	public void registerOtp(RegisterUserBody registerUserBody, ServiceCallback<OtpResponse> registerOtpServiceCallback) {
		getApiInterfaceWithOutHeader().registerOtp(registerUserBody).enqueue(new Callback<OtpResponse>() {
			@Override
			public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {


				if (response.isSuccessful()) {
					registerOtpServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, registerOtpServiceCallback);
				}
			}

			@Override
			public void onFailure(Call<OtpResponse> call, Throwable t) {
				getErrorCastObject(t, registerOtpServiceCallback);
			}
		});
	}

	@Override
	public void loginOtp(OtpRequest registerUserBody, ServiceCallback<OtpResponse> loginOtpServiceCallback) {
		// Both OTP methods answer with OtpResponse and follow the same success and error split, so
		// a caller tells them apart only by which method it called.
		getApiInterfaceWithOutHeader().loginOtp(registerUserBody).enqueue(new Callback<OtpResponse>() {
			@Override
			public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {


				if (response.isSuccessful()) {
					loginOtpServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, loginOtpServiceCallback);
				}
			}

			@Override
			public void onFailure(Call<OtpResponse> call, Throwable t) {
				getErrorCastObject(t, loginOtpServiceCallback);
			}
		});
	}

	@Override
	public void autoLogin(String token, ServiceCallback<AutoLoginResponse> autoResponse) {
		// Appends the token-check path to the base URL and passes the token alongside it through
		// getApiInterface, not the header or header-less variants.
		getApiInterface().autoLogin(ConfigurationIpragaz.SERVER_BASE_URL+"login/token-check/sso", token).enqueue(new Callback<AutoLoginResponse>() {
			@Override
			public void onResponse(Call<AutoLoginResponse> call, Response<AutoLoginResponse> response) {
				// Tests the parsed body instead of isSuccessful. Retrofit fills body only for 2xx
				// replies, so an error status skips this branch and is checked against errorBody
				// next.
				if (response.body() != null) {
					autoResponse.onSuccess(response.body());
				} else if (response.errorBody() != null) {
					// Calls onError directly with the status code and the errorBody's toString()
					// text rather than going through getErrorCastObject. Callers therefore get
					// this method's HTTP errors in a different form from the other methods.
					autoResponse.onError(response.code(), response.errorBody().toString());
				}
			}

			@Override
			public void onFailure(Call<AutoLoginResponse> call, Throwable t) {
				// Failures are logged and then go through the shared error path, so callers
				// always get an answer.
				Log.d("appImpl", String.valueOf(t.getMessage()));
				getErrorCastObject(t, autoResponse);
			}
		});
	}

	@Override
	public void login(String username, String password, final ServiceCallback<LoginResponse> loginResponseServiceCallback) {
		// Uses getAuthInterface rather than an API interface, posting to the OAuth token path
		// under the base URL. It sends the fixed client id given here, the password grant type and
		// the user's username and password.
		getAuthInterface().login(ConfigurationIpragaz.SERVER_BASE_URL+"authorizationserver/oauth/token?","<MOBILE_CLIENT_ID>", "password", username,password)
				.enqueue(new Callback<LoginResponse>() {
			@Override
			public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
				if (response.isSuccessful()) {
					loginResponseServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, loginResponseServiceCallback);
				}
			}

			@Override
			public void onFailure(Call<LoginResponse> call, Throwable t) {
				getErrorCastObject(t, loginResponseServiceCallback);
			}
		});
	}

	@Override
	public void getCookiesWithLogin(WebviewLoginRequest webviewLoginResponse, final ServiceCallback<LoginCookie> webviewLoginResponseServiceCallback, String token) {


		// Sends the token together with the WebviewLoginRequest body to the web view open path. On
		// success the LoginCookie body holds a web view URL and its cookie list.
		getApiInterface().getCookiesWithLogin(ConfigurationIpragaz.SERVER_BASE_URL+"ipra/b2c/web-view/open/",token, webviewLoginResponse)
				.enqueue(new Callback<LoginCookie>() {
					@Override
					public void onResponse(Call<LoginCookie> call, Response<LoginCookie> response) {
						if (response.isSuccessful() ) {
							webviewLoginResponseServiceCallback.onSuccess(response.body());
						} else {
							getErrorCastObject(response, webviewLoginResponseServiceCallback);
						}
					}

					@Override
					public void onFailure(Call<LoginCookie> call, Throwable t) {
						getErrorCastObject(t, webviewLoginResponseServiceCallback);
					}
				});
	}

	@Override
	public void getConsentToken(ServiceCallback<ConsentAuthResponse> consentAuthResponseServiceCallback) {
		// Hits the same OAuth token path as login, with a client id and secret but no user
		// credentials. It uses the client_credentials grant, which in OAuth 2.0 issues a token for
		// the client itself rather than for a user.
		getAuthInterface().consentToken(ConfigurationIpragaz.SERVER_BASE_URL+"authorizationserver/oauth/token?","<CONSENT_CLIENT_ID>", "<CONSENT_CLIENT_SECRET>", "client_credentials").enqueue(new Callback<ConsentAuthResponse>() {
			@Override
			public void onResponse(Call<ConsentAuthResponse> call, Response<ConsentAuthResponse> response) {


				if (response.isSuccessful()) {
					consentAuthResponseServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, consentAuthResponseServiceCallback);
				}
			}

			@Override
			public void onFailure(Call<ConsentAuthResponse> call, Throwable t) {
				getErrorCastObject(t, consentAuthResponseServiceCallback);
			}
		});
	}

	@Override
	public void giveUserConsent(List<ConsentRequest> consentRequests, ServiceCallback<ConsentResponse> consentResponseServiceCallback, String userToken) {
		// Sends the consent list as the body with the caller's token. Nothing here calls
		// getConsentToken first, so the caller must obtain and pass whatever token this endpoint
		// expects.
		getApiInterface().giveUserConsent(ConfigurationIpragaz.SERVER_BASE_URL+"ipragazmobile/v2/ipragaz-b2c/consent",userToken,consentRequests).enqueue(new Callback<ConsentResponse>() {
			@Override
			public void onResponse(Call<ConsentResponse> call, Response<ConsentResponse> response) {
				if (response.isSuccessful()) {
					consentResponseServiceCallback.onSuccess(response.body());
				} else {
					getErrorCastObject(response, consentResponseServiceCallback);
				}
			}

			@Override
			public void onFailure(Call<ConsentResponse> call, Throwable t) {
				getErrorCastObject(t, consentResponseServiceCallback);
			}
		});
	}


}
