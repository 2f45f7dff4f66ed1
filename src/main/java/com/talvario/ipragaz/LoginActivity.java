/*
 * Runs a two-step phone login: the user enters a number and requests a one-time code, then types
 * the code or has it filled in from an SMS, and submits it before a 180-second countdown ends.
 * handleOnLoginProcess chooses the step from whether the countdown text is GONE. A successful OTP
 * reply calls setLoginVisibilitiesVisible, which shows the code views and creates the Handler and
 * Runnable that the code step later pauses and resumes. A successful login saves the number, code
 * and token through DataManager, then requests web cookies, and only after that fires analytics
 * and opens OrderActivity. The SMS consent receiver is registered in onStart and unregistered in
 * onStop.
 */
package com.talvario.ipragaz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.talvario.ipragaz.data.DataManager;
import com.talvario.ipragaz.data.network.AppConfiguration.ConfigurationIpragaz;
import com.talvario.ipragaz.data.network.ServiceCallback;
import com.talvario.ipragaz.data.network.model.LoginCookie;
import com.talvario.ipragaz.data.network.model.LoginResponse;
import com.talvario.ipragaz.data.network.model.OtpRequest;
import com.talvario.ipragaz.data.network.model.OtpResponse;
import com.talvario.ipragaz.data.network.model.WebviewLoginRequest;
import com.talvario.ipragaz.ui.base.BaseActivity;
import com.talvario.ipragaz.utility.CommonUtils;
import com.talvario.ipragaz.utility.Constant;
import com.talvario.ipragaz.utility.MyObsalioLoginEvent;
import com.talvario.ipragaz.viewcomponents.MaskedEditText;
import com.talvario.ipragaz.viewcomponents.MaskedLayout;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioUser;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.input_login_number)
    MaskedEditText numberLoginEditText;

    @BindView(R.id.input_login_layout_number)
    MaskedLayout numberLoginLayout;

    @BindView(R.id.input_login_code)
    MaskedEditText codeLoginEditText;

    @BindView(R.id.input_login_layout_code)
    MaskedLayout codeLoginLayout;

    @BindView(R.id.btn_login_send_code)
    AppCompatButton loginButton;

    @BindView(R.id.textview_login_code_time)
    TextView codeTimeLoginTextView;

    @BindView(R.id.progressbar_login_sms_time_remaining)
    RoundCornerProgressBar loginProgressTime;

    @BindView(R.id.toolbarLogo)
    ImageView toolbarLogo;

    /**
     * Both are created in setLoginVisibilitiesVisible, and the code step in handleOnLoginProcess
     * removes and reposts this runnable, so that method must have run first.
     */
    Runnable loginRunnable;
    Handler  loginHandler;

    @Inject
    DataManager dataManager;

    String loginNumber;
    /**
     * Seconds left to enter the code. 180 is shown as "03:00". loginRunnable lowers it once per
     * second, and both visibility methods reset it to 180.
     */
    int    loginCount = 180;

    private static final int SMS_CONSENT_REQUEST = 2;
    /**
     * Static and assigned in onCreate. showKeyboard and hideKeyboard dereference it, so they only
     * work after onCreate has run.
     */
    private static InputMethodManager imm;

    /**
     * Becomes true only when the user taps accept in the agreement popup. It is sent with the
     * cookie request after login.
     */
    private boolean agreementUpdated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        ((MvpApp) getApplication()).getActivityComponent().injectLoginActivity(this);

        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        toolbarLogo.setImageDrawable(getDrawable(R.drawable.ipragaztoolbar));

        numberLoginEditText.setMaskedLayout(numberLoginLayout);
        codeLoginEditText.setMaskedLayout(codeLoginLayout);

        numberLoginEditText.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        codeLoginEditText.setHintTextColor(getResources().getColor(R.color.colorPrimary));

        // Each edit text stays invisible until its layout is tapped. The tap shows the field and
        // requests focus, and the focus listener then opens the keyboard.
        numberLoginLayout.setOnClickListener(view -> {
            numberLoginEditText.setVisibility(View.VISIBLE);
            numberLoginEditText.requestFocus();
        });

        numberLoginEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showKeyboard(view);
            }
            else {
                // Losing focus while empty puts the field back in the invisible state set at the
                // end of onCreate and closes the keyboard. A field that has text stays visible.
                if (numberLoginEditText.getText().toString().isEmpty()) {
                    numberLoginEditText.setVisibility(View.INVISIBLE);
                    hideKeyboard(view);
                }
            }
        });

        codeLoginLayout.setOnClickListener(view -> {
            codeLoginEditText.setVisibility(View.VISIBLE);
            codeLoginEditText.requestFocus();
        });

        codeLoginEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showKeyboard(view);
            }
            else {
                if (codeLoginEditText.getText().toString().isEmpty()) {
                    codeLoginEditText.setVisibility(View.INVISIBLE);
                    hideKeyboard(view);
                }
            }
        });

        numberLoginEditText.setVisibility(View.INVISIBLE);
        codeLoginEditText.setVisibility(View.INVISIBLE);

        loginButton.setOnClickListener(view -> {
            handleOnLoginProcess();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver is registered only between onStart
        // and onStop.
        startSMSListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsVerificationReceiver);
    }

    private void handleOnLoginProcess() {
        // setLoginVisibilitiesVisible makes the countdown text VISIBLE and
        // setLoginVisibilitiesGone makes it GONE, so its visibility decides whether this call
        // requests a code or submits one.
        if (codeTimeLoginTextView.getVisibility() == View.GONE) {
            loginNumber = numberLoginEditText.getText().toString().replaceAll(" ", "");

            // Spaces are stripped before the length check. For example "12 345 67 890" becomes
            // "1234567890", which has 10 characters and passes, while 9 characters shows the phone
            // number error.
            if (loginNumber.isEmpty() || loginNumber.length() < 10) {
                showError(getString(R.string.error_phone_number));
                return;
            }

            showLoading();

            // pushCode is always sent as an empty string.
            String pushCode = "";

            String imeiValue = "";

            // A null IMEI from DataManager is sent as an empty string.
            imeiValue =  dataManager.getImei()==null?"":dataManager.getImei();

            dataManager.loginOtp(new OtpRequest(pushCode, loginNumber, imeiValue), new ServiceCallback<OtpResponse>() {
                @Override
                public void onSuccess(OtpResponse response) {
                    // The reply counts as success only when errorMessage is null. Otherwise that
                    // message is shown and the code views stay hidden.
                    if (response.getErrorMessage() == null) {
                        numberLoginEditText.setEnabled(false);
                        setLoginVisibilitiesVisible();
                        // Only an explicit false opens the agreement popup. A null or true value
                        // skips it.
                        if (response.getAgreementUpdated() != null && response.getAgreementUpdated() == false) {
                            hideLoading();
                            showAgreementUpdatePopup();
                        }
                    }
                    else {
                        showError(response.getErrorMessage());
                    }

                    hideLoading();
                }

                @Override
                public void onError(int code, String message) {
                    showError(message);
                    hideLoading();
                }
            });
        }
        else {
            final String loginCode = codeLoginEditText.getText().toString();

            showLoading();

            // Pauses the countdown while the login request is in flight. Both error paths below
            // post it again after one second.
            loginHandler.removeCallbacks(loginRunnable);

            dataManager.login(loginNumber, loginCode, new ServiceCallback<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    Intent intent = new Intent(LoginActivity.this, OrderActivity.class);
                    // The token is stored in the shared Constant.ACCESS_TOKEN before the cookie
                    // call and is later passed to OrderActivity as the "token" extra.
                    Constant.ACCESS_TOKEN = loginResponse.getAccess_token();
                    dataManager.saveUserName(loginNumber);
                    // The entered one-time code is what gets saved as the password.
                    dataManager.savePassword(loginCode);
                    dataManager.saveToken(loginResponse.getAccess_token());

                    String platform = CommonUtils.getPlatform(LoginActivity.this);
                    // The cookie request carries the token, number, code, platform, the
                    // app-validated flag and agreementUpdated. The last argument is the token with
                    // a fixed prefix.
                    dataManager.getCookiesWithLogin(new WebviewLoginRequest(loginResponse.getAccess_token(), loginNumber, loginCode, CommonUtils.getOneSignalUdid(), platform, dataManager.getAppValidated(), agreementUpdated), new ServiceCallback<LoginCookie>() {
                        @Override
                        public void onSuccess(LoginCookie webviewLoginResponse) {
                            // Analytics events and the move to OrderActivity happen only when the
                            // cookie request succeeds, not after login alone.
                            setAdjustEvent("941rd5");
                            setObsalioEvent(loginResponse.getPk());
                            intent.putExtra("token", Constant.ACCESS_TOKEN);
                            LoginActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // A cookie failure resumes the countdown in the same way as a login
                            // failure, so the user can retry within the time that is left.
                            loginHandler.postDelayed(loginRunnable, 1000);
                            String msg = "";
                            // Messages that start with "Bad" are replaced by a fixed text. Other
                            // messages are shown unchanged.
                            if (message.startsWith("Bad")) {
                                msg = "Hatalı giriş yaptınız";
                            }
                            else msg = message;
                            showError(msg);
                        }
                    }, "Bearar " + loginResponse.getAccess_token());

                    // Runs as soon as the cookie request has been issued, not when it completes.
                    hideLoading();
                }

                @Override
                public void onError(int code, String message) {
                    // On failure the countdown resumes from where it stopped.
                    loginHandler.postDelayed(loginRunnable, 1000);
                    hideLoading();
                    String msg = "";
                    if (message.startsWith("Bad")) {
                        msg = "Hatalı giriş yaptınız";
                    }
                    else msg = message;
                    showError(msg);
                }
            });
        }
    }

    /**
     * Builds the agreement text with two tappable, underlined ranges, each opening
     * AgreementActivity on a different server page, and shows it in a dialog whose accept button
     * sets agreementUpdated.
     */
    private void showAgreementUpdatePopup() {
        SpannableString agreementSpannableString = new SpannableString(getResources().getString(R.string.agreementString));
        ClickableSpan membershipAgreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("agreement_url", ConfigurationIpragaz.SERVER_BASE_URL + "agreement/membership-agreement-content");
                startActivity(intent);
            }
        };

        ClickableSpan kvkkAgreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("agreement_url", ConfigurationIpragaz.SERVER_BASE_URL + "agreement/kvkk-agreement-content");
                startActivity(intent);
            }
        };

        // The character offsets 19–37 and 40–59 must match where the two link texts sit in
        // R.string.agreementString. If the string becomes shorter than an end offset, setSpan
        // throws IndexOutOfBoundsException.
        agreementSpannableString.setSpan(membershipAgreementClickSpan, 19, 37, 0);
        agreementSpannableString.setSpan(new UnderlineSpan(), 19, 37, 0);
        agreementSpannableString.setSpan(kvkkAgreementClickSpan, 40, 59, 0);
        agreementSpannableString.setSpan(new UnderlineSpan(), 40, 59, 0);

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.agreement_update_dialog);
        dialog.setTitle("");

        TextView text = dialog.findViewById(R.id.text);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(agreementSpannableString, TextView.BufferType.SPANNABLE);

        AppCompatButton acceptButton = dialog.findViewById(R.id.btn_accept);

        // Only the accept button sets the flag. If the dialog is dismissed any other way, such as
        // with the back button, the flag stays false.
        acceptButton.setOnClickListener(view -> {
            agreementUpdated = true;
            dialog.dismiss();
        });

        dialog.show();
    }

    private void setAdjustEvent(String eventToken) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    private void setObsalioEvent(String userID) {
        ObsalioUser obsalioUser = new ObsalioUser();
        obsalioUser.setUserId(userID);
        // The number gets a "0090" prefix, so for example 1234567890 is sent as 00901234567890.
        obsalioUser.setMsisdn("0090" + loginNumber);
        Obsalio.updateUser(obsalioUser);

        MyObsalioLoginEvent obsalioLoginEvent = new MyObsalioLoginEvent(userID);
        obsalioLoginEvent.setTelNo("0090" + loginNumber);
        Obsalio.sendEvent(obsalioLoginEvent);
    }

    /**
     * Switches to the code step: it hides the keyboard, shows the code layout and timer, clears
     * and hides the code field, shows the current count and schedules the first tick one second
     * later.
     */
    public void setLoginVisibilitiesVisible() {
        CommonUtils.hideKeyboard(getActivity());
        codeLoginLayout.setVisibility(View.VISIBLE);
        loginProgressTime.setVisibility(View.VISIBLE);
        codeLoginEditText.setText("");
        codeLoginEditText.setVisibility(View.INVISIBLE);
        codeTimeLoginTextView.setVisibility(View.VISIBLE);
        loginButton.setText(getString(R.string.login));
        codeTimeLoginTextView.setText(getSecondsTextFromInt(loginCount));
        loginProgressTime.setProgress(loginCount);
        // Created on each call. handleOnLoginProcess reads these fields in the code step.
        loginHandler = new Handler();
        loginRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick lowers the count by one and posts itself again. Starting from 180,
                // after 61 ticks the text reads "01:59". At zero the tick shows an error and
                // returns the screen to the number step.
                if (loginCount > 0) {
                    --loginCount;
                    codeTimeLoginTextView.setText(getSecondsTextFromInt(loginCount));
                    loginProgressTime.setProgress(loginCount);
                    loginHandler.postDelayed(this, 1000);
                }
                else {
                    showError("Süre bittiği için işlem yapamıyoruz");
                    setLoginVisibilitiesGone();
                }
            }
        };
        loginHandler.postDelayed(loginRunnable, 1000);

        // The reset runs before the first tick fires one second later, so that tick counts down
        // from 180.
        loginCount = 180;
    }

    /**
     * Returns to the number step: hides the code views and timer, restores the send-code label,
     * re-enables the number field and resets the count.
     */
    private void setLoginVisibilitiesGone() {
        codeLoginLayout.setVisibility(View.GONE);
        loginProgressTime.setVisibility(View.GONE);
        codeTimeLoginTextView.setVisibility(View.GONE);
        loginButton.setText(getString(R.string.send_code));
        numberLoginEditText.setEnabled(true);
        loginCount = 180;
    }

    /**
     * Formats seconds as zero-padded mm:ss. For example 180 gives "03:00" and 75 gives "01:15".
     * Minutes are not capped, so 6000 gives "100:00".
     */
    public String getSecondsTextFromInt(int totalSecs) {
        int seconds = totalSecs % 60;
        int minutes = totalSecs / 60;

        String sSeconds = String.valueOf(seconds);
        String sMinutes = String.valueOf(minutes);

        if (Integer.parseInt(sSeconds) < 10) {
            sSeconds = "0" + sSeconds;
        }

        if (Integer.parseInt(sMinutes) < 10) {
            sMinutes = "0" + sMinutes;
        }

        return sMinutes + ":" + sSeconds;

    }

    private void startSMSListener() {
        SmsRetrieverClient client = SmsRetriever.getClient(getApplicationContext());
        // A null sender lets the consent prompt match a message from any sender.
        client.startSmsUserConsent(null);

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        this.registerReceiver(smsVerificationReceiver, intentFilter);
    }

    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the SUCCESS status is handled. Other statuses, such as a timeout, are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        // If no activity can show the consent screen, the exception is dropped and
                        // the user has to type the code.
                        try {
                            // Show the consent dialog to the user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST);
                        } catch (ActivityNotFoundException e) {
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SMS_CONSENT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // Get SMS message content
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Keeps only the digits and takes the first four as the code. For example
                    // "Code 4821, ref 77" gives "482177" and then "4821".
                    String pin = message.replaceAll("[^0-9]", "").substring(0, 4);
                    codeLoginEditText.setText(pin);
                    // Submits right away. With the countdown visible, this takes the
                    // code-submitting branch.
                    handleOnLoginProcess();
                }
                break;
        }
    }

    public void startOrderActivity(Intent intent) {
        startActivity(intent);
    }

    public void showKeyboard(View view) {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * On Android 10 and later this returns ANDROID_ID. Before that it uses
     * TelephonyManager.getDeviceId and falls back to ANDROID_ID when that returns null.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephony.getDeviceId() != null) {
                deviceId = mTelephony.getDeviceId();
            } else {
                deviceId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }
        return deviceId;
    }
}
