/*
 * Runs a two-step phone sign-up screen. The first pass checks the name, phone, plate and
 * personal-data consent and asks the server to send a one-time code. The second pass submits the
 * full registration with that code, logs in, stores the credentials, reports analytics events,
 * fetches web session cookies and opens the order screen. handleOnRegister picks the pass by
 * checking whether the countdown label is visible, so setRegisterVisibilitiesVisible and
 * setRegisterVisibilitiesGone act as the state switch shared by the button, the timer and the SMS
 * result. A broadcast receiver registered between onStart and onStop listens for SMS User Consent
 * events; once the user approves, it fills the code field and calls handleOnRegister again.
 */
package com.talvario.ipragaz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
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
import com.talvario.ipragaz.data.network.model.ConsentAuthResponse;
import com.talvario.ipragaz.data.network.model.ConsentRequest;
import com.talvario.ipragaz.data.network.model.ConsentResponse;
import com.talvario.ipragaz.data.network.model.LoginCookie;
import com.talvario.ipragaz.data.network.model.LoginResponse;
import com.talvario.ipragaz.data.network.model.OtpResponse;
import com.talvario.ipragaz.data.network.model.RegisterResponse;
import com.talvario.ipragaz.data.network.model.RegisterResponseBody;
import com.talvario.ipragaz.data.network.model.RegisterUserBody;
import com.talvario.ipragaz.data.network.model.WebviewLoginRequest;
import com.talvario.ipragaz.ui.base.BaseActivity;
import com.talvario.ipragaz.ui.base.custom.SquareCheckbox;
import com.talvario.ipragaz.utility.CommonUtils;
import com.talvario.ipragaz.utility.Constant;
import com.talvario.ipragaz.utility.MyObsalioUser;
import com.talvario.ipragaz.viewcomponents.MaskedEditText;
import com.talvario.ipragaz.viewcomponents.MaskedLayout;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.obsalio.Obsalio;
import com.obsalio.events.ObsalioEventRegister;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity{
    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so none of them can be used
     * before that call.
     */
    @BindView(R.id.input_register_number)
    MaskedEditText numberRegisterEditText;
    @BindView(R.id.input_register_name)
    MaskedEditText nameRegisterEditText;
    @BindView(R.id.input_register_code)
    MaskedEditText codeRegisterEditText;
    @BindView(R.id.input_register_layout_number)
    MaskedLayout numberRegisterLayout;
    @BindView(R.id.input_register_layout_name)
    MaskedLayout nameRegisterLayout;
    @BindView(R.id.input_register_layout_code)
    MaskedLayout codeRegisterLayout;
    @BindView(R.id.input_register_carplate)
    MaskedEditText carplateRegisterEditText;
    @BindView(R.id.input_register_layout_carplate)
    MaskedLayout carplateRegisterLayout;
    @BindView(R.id.progressbar_register_sms_time_remaining)
    RoundCornerProgressBar registerProgressTime;
    @BindView(R.id.register_text_accept_notification)
    TextView registerAcceptNotification;
    @BindView(R.id.register_text_accept_personal_data)
    TextView registerAcceptPersonalData;
    @BindView(R.id.btn_register_signup)
    AppCompatButton registerButton;
    @BindView(R.id.textview_register_code_time)
    TextView registerCodeTime;
    @BindView(R.id.toolbarLogo)
    ImageView toolbarLogo;
    @BindView(R.id.checkbox_consent_personal_data)
    SquareCheckbox checkboxPersonalData;
    @BindView(R.id.checkbox_consent_notify)
    SquareCheckbox checkboxConsentNotify;
    @BindView(R.id.input_register_layout_birthdate)
    MaskedLayout birthdateRegisterLayout;
    @BindView(R.id.input_register_birthdate)
    MaskedEditText birthdateRegisterEditText;

    /**
     * Captured from the inputs on the first pass and reused on the second pass and in the login,
     * analytics and cookie calls; the phone number is stored with spaces removed.
     */
    String registerNumber;
    String registerName;
    String registerCarPlate;
    /**
     * Set only by the date picker, as year-month-day without zero padding; it stays null if no
     * date was picked.
     */
    String registerBirthDate;
    DatePickerDialog datePickerDialog;
    /**
     * Parsed from the displayed day/month/year text as midnight GMT; null until a date is picked.
     */
    private Date dateOfBirth;
    @Inject
    DataManager dataManager;
    /**
     * Static and assigned in onCreate; showKeyboard and hideKeyboard depend on it.
     */
    private static InputMethodManager imm;
    Handler registerHandler;
    Runnable registerRunnable;
    /**
     * Seconds left to enter the code. The label and progress bar show this value, and
     * setRegisterVisibilitiesGone puts it back to 180.
     */
    int registerCount = 180;
    Context self = this;
    private int count=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        ((MvpApp)getApplication()).getActivityComponent().injectRegisterActivity(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        toolbarLogo.setImageDrawable(getDrawable(R.drawable.ipragaztoolbar));
        numberRegisterEditText.setMaskedLayout(numberRegisterLayout);
        nameRegisterEditText.setMaskedLayout(nameRegisterLayout);
        codeRegisterEditText.setMaskedLayout(codeRegisterLayout);
        birthdateRegisterEditText.setMaskedLayout(birthdateRegisterLayout);
        numberRegisterEditText.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        nameRegisterEditText.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        codeRegisterEditText.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        birthdateRegisterEditText.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        // Each field follows the same pattern: tapping its layout reveals the hidden edit text and
        // focuses it.
        numberRegisterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberRegisterEditText.setVisibility(View.VISIBLE);
                numberRegisterEditText.requestFocus();
            }
        });
        // Gaining focus shows the soft keyboard. Losing focus while the text is empty hides the
        // field again, so the layout shows its empty look.
        numberRegisterEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if(b){
                    showKeyboard(v);
                }else if(b==false&&numberRegisterEditText.getText().toString().isEmpty()){
                    numberRegisterEditText.setVisibility(View.INVISIBLE);
                    hideKeyboard(v);
                }
            }
        });
        nameRegisterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameRegisterEditText.setVisibility(View.VISIBLE);
                nameRegisterEditText.requestFocus();
            }
        });
        nameRegisterEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if(b) {
                    showKeyboard(v);
                }else if(b==false&&nameRegisterEditText.getText().toString().isEmpty()){
                    nameRegisterEditText.setVisibility(View.INVISIBLE);
                    hideKeyboard(v);
                }
            }
        });
        codeRegisterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeRegisterEditText.setVisibility(View.VISIBLE);
                codeRegisterEditText.requestFocus();
            }
        });
        codeRegisterEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if(b){
                    showKeyboard(v);
                }else if(b==false&&codeRegisterEditText.getText().toString().isEmpty()){
                    codeRegisterEditText.setVisibility(View.INVISIBLE);
                    hideKeyboard(v);
                }
            }
        });
        // Builds the picker once up front; the focus listener below rebuilds it on each focus, so
        // the limits are computed from the current day.
        attachDatePickerDialog();
        birthdateRegisterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdateRegisterEditText.setVisibility(View.VISIBLE);
                birthdateRegisterEditText.requestFocus();
            }
        });
        birthdateRegisterEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                // Focusing the birth date opens the date picker instead of the keyboard, so this
                // branch never calls showKeyboard.
                if(b){
                    attachDatePickerDialog();
                    datePickerDialog.show();
                    // Right after the dialog is shown, this simulates a tap on the first touchable
                    // view inside the picker.
                    View greg = (View) datePickerDialog.getDatePicker().getTouchables().get(0);
                    greg.performClick();
                }else if(!b&&birthdateRegisterEditText.getText().toString().isEmpty()){
                    birthdateRegisterEditText.setVisibility(View.INVISIBLE);

                }
            }
        });
        carplateRegisterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carplateRegisterEditText.setVisibility(View.VISIBLE);
                carplateRegisterEditText.requestFocus();
            }
        });
        carplateRegisterEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if(b){
                    showKeyboard(v);
                }else if(b==false&&carplateRegisterEditText.getText().toString().isEmpty()){
                    carplateRegisterEditText.setVisibility(View.INVISIBLE);
                    hideKeyboard(v);
                }
            }
        });
        // Swallows space key-down events so the user cannot type a space into the plate; the text
        // watcher below inserts the only space.
        carplateRegisterEditText.setOnKeyListener(new View.OnKeyListener()
        {
        public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_SPACE))
                {
                    return true;
                }
                return false;
            }
        });
        carplateRegisterEditText.addTextChangedListener(new TextWatcher() {
            // Records whether the pending edit removes more characters than it adds, so
            // afterTextChanged can tell typing apart from backspace.
            private boolean deleting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // A single backspace reports count 1 and after 0, so deleting becomes true; typing
                // one character reports count 0 and after 1, so it becomes false.
                deleting = after < count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a third character such as "34A" turns the text into "34A " with the
                // cursor moved to the end.
                String carplate =carplateRegisterEditText.getText().toString();
                int carPlateLength = carplateRegisterEditText.getText().toString().length();
                // Inserts a space once the plate reaches exactly 3 characters. setText fires this
                // watcher again at length 4, so it does not loop. Deleting back to 3 characters
                // leaves the text as it is.
                if(carplate.length()==3 && !deleting){
                    carplate = carplate + " ";
                    carplateRegisterEditText.setText(carplate);
                    carplateRegisterEditText.setSelection(carplate.length());
                }
            }
        });
        // The plate field is not hidden here, unlike the other four, so it stays visible from the
        // start.
        numberRegisterEditText.setVisibility(View.INVISIBLE);
        nameRegisterEditText.setVisibility(View.INVISIBLE);
        codeRegisterEditText.setVisibility(View.INVISIBLE);
        birthdateRegisterEditText.setVisibility(View.INVISIBLE);
        // The clickable part is the first 22 characters of the accept_notification string. That
        // string must be at least that long, or setSpan throws.
        SpannableString ss1=  new SpannableString(getString(R.string.accept_notification));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AlertDialog acceptedNotificationAlert = new AlertDialog.Builder(RegisterActivity.this,R.style.CustomDialogTheme)
                        .setTitle("İletişim İzni Şartları")
                        .setMessage(getString(R.string.sms_and_email))
                        .setPositiveButton("Tamam",null)
                        .create();
                // The dialog buttons exist only once the dialog has been shown, so they are styled
                // in the show listener and not right after create.
                acceptedNotificationAlert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        acceptedNotificationAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                        acceptedNotificationAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    }
                });
                acceptedNotificationAlert.show();
            }

            // Keeps the link colour but removes the default underline that ClickableSpan draws.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ss1.setSpan(clickableSpan, 0, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerAcceptNotification.setText(ss1);
        registerAcceptNotification.setMovementMethod(LinkMovementMethod.getInstance());
        registerAcceptNotification.setHighlightColor(getResources().getColor(R.color.register_spanned_text_color));
        SpannableString ss2=  new SpannableString(getString(R.string.accept_user_terms));
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent webIntent = new Intent(RegisterActivity.this,AgreementActivity.class);
                // AgreementActivity receives the page address under the "agreement_url" extra,
                // built from the configured server base URL.
                webIntent.putExtra("agreement_url",ConfigurationIpragaz.SERVER_BASE_URL+"agreement/membership-agreement-content");
                startActivity(webIntent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        SpannableString ss3=  new SpannableString(getString(R.string.accept_personal_data));
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent webIntent = new Intent(RegisterActivity.this,AgreementActivity.class);
                webIntent.putExtra("agreement_url",ConfigurationIpragaz.SERVER_BASE_URL+"agreement/kvkk-agreement-content");
                startActivity(webIntent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The offsets count within each string on its own, before joining. In the joined text the
        // second link starts ss2's length plus one further on, to allow for the added space. Each
        // string must reach its end offset or setSpan throws.
        ss2.setSpan(clickableSpan2, 32, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(clickableSpan3, 3, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the spans of its parts, so both links still work in the combined
        // text.
        CharSequence concatenatedPersonalData = TextUtils.concat(ss2, " ",ss3);
        registerAcceptPersonalData.setText(concatenatedPersonalData);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        registerAcceptPersonalData.setMovementMethod(LinkMovementMethod.getInstance());
        registerAcceptPersonalData.setHighlightColor(getResources().getColor(R.color.register_spanned_text_color));
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleOnRegister();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start listening for SMS User Consent broadcasts from any sender
        SmsRetriever.getClient(getApplicationContext()).startSmsUserConsent(null);
        // The receiver is registered in onStart and removed in onStop, so the two calls must stay
        // paired. An SMS that arrives while the screen is stopped is not caught here.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsVerificationReceiver,intentFilter);
    }
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsVerificationReceiver);
    }
    /**
     * The request code that onActivityResult uses to recognise the return from the SMS consent
     * dialog.
     */
    private static final int SMS_CONSENT_REQUEST = 2;
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // Only SUCCESS is handled. Other status codes, such as a timeout, do nothing, and
                // the user types the code by hand.
                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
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

    /**
     * The same button drives both passes. The first pass validates the inputs and requests a code;
     * the second sends the code and completes sign-up, then login, then cookie retrieval.
     */
    private void handleOnRegister(){
            // GONE means no code has been requested, or the last attempt was reset;
            // setRegisterVisibilitiesVisible makes it visible after a code has been sent.
            if (registerCodeTime.getVisibility() == View.GONE) {
                registerNumber = numberRegisterEditText.getText().toString().replaceAll(" ", "");
                registerName = nameRegisterEditText.getText().toString();
                registerCarPlate = carplateRegisterEditText.getText().toString();

                // Checked before the split, because splitting an empty string gives one empty
                // part.
                if(registerName.isEmpty()){
                    showError(getString(R.string.error_register_name));
                    return;
                }
                // Splits on single spaces. "Ali Veli" gives name "Ali" and surname "Veli". "Ali"
                // alone leaves the surname empty and fails. "Ali  Veli" with a double space gives
                // an empty second part, so it also fails.
                String[] parts = registerName.split(" ");
                String name = parts.length > 0 ? parts[0] : "";
                String surname = parts.length > 1 ? parts[1] : "";

                // A leading space gives an empty first part. This check comes before the length
                // check so the field is also cleared.
                if(registerName.startsWith(" ")) {
                    nameRegisterEditText.setText("");
                    showError(getString(R.string.error_register_name));
                    return;
                }

                if(name.length() == 0 || surname.length() == 0) {
                    showError(getString(R.string.error_register_name));
                    return;
                }else if(registerNumber.isEmpty()){
                    showError("Lütfen telefon numaranızı giriniz.");
                    return;
                }else if(registerNumber.length() < 10) {
                    showError(getString(R.string.error_phone_number));
                    return;
                }else if(!registerCarPlate.isEmpty() && registerCarPlate.length()< 7 ){
                    showError("Lütfen plaka numarasının doğru girildiğinden emin olunuz.");
                    return;
                } else if(!checkboxPersonalData.isChecked()){
                    showError("Kişisel Verilerin Korunması Kanunu'nu Onaylamanız Gerekiyor.");
                    return;
                }
                showLoading();
                // The code request sends only phone and name; plate, birth date and both consent
                // flags go with the final registration call.
                dataManager.registerOtp(new RegisterUserBody(registerNumber, registerName, CommonUtils.getOneSignalUdid(), ""), new ServiceCallback<OtpResponse>() {
                    @Override
                    public void onSuccess(OtpResponse response) {
                        // A null error message means the code was sent. The inputs are then locked
                        // so the values captured above match what the second pass submits.
                        if(response.getErrorMessage()==null) {
                            numberRegisterEditText.setEnabled(false);
                            nameRegisterEditText.setEnabled(false);
                            carplateRegisterEditText.setEnabled(false);
                            birthdateRegisterEditText.setEnabled(false);
                            checkboxConsentNotify.setEnabled(false);
                            checkboxPersonalData.setEnabled(false);
                            // Shows the code entry and starts the countdown. This also makes the
                            // next button press take the second branch.
                            setRegisterVisibilitiesVisible();
                        } else {
                            showError(response.getErrorMessage());
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(int error_code, String error_message) {
                        showError(error_message);
                        hideLoading();
                    }
                });


            } else {
                // The timer is stopped before the request so it cannot expire and reset the screen
                // while the call is running.
                final String otp = codeRegisterEditText.getText().toString();
                registerHandler.removeCallbacks(registerRunnable);
                // Puts the screen back in the first-pass state right away, so after any failure
                // the user starts again by requesting a new code.
                setRegisterVisibilitiesGone();
                showLoading();
                dataManager.register(new RegisterResponseBody(registerNumber, registerName,
                                registerBirthDate, registerCarPlate, CommonUtils.getOneSignalUdid(), otp, checkboxPersonalData.isChecked(),
                                checkboxConsentNotify.isChecked(),CommonUtils.getPlatform(this),dataManager.getAppValidated()),
                        new ServiceCallback<RegisterResponse>() {
                            @Override
                            public void onSuccess(RegisterResponse response) {
                                hideLoading();
                                // On success, the code just used for registration also serves as
                                // the login password. Loading stays shown through login and cookie
                                // retrieval, and the cookie callback hides it.
                                if (response.isSuccess()) {
                                    RegisterActivity.this.setRegisterVisibilitiesGone();
                                    RegisterActivity.this.showLoading();
                                    dataManager.login(registerNumber, otp, new ServiceCallback<LoginResponse>() {
                                        @Override
                                        public void onSuccess(LoginResponse loginResponse) {
                                            // The token must be stored before getCookiesWithLogin
                                            // runs, because that method reads
                                            // Constant.ACCESS_TOKEN and the saved password.
                                            setDataManager(loginResponse.getAccess_token(),otp);
                                            setObsalioEvent(response.getPk(), registerCarPlate);
                                            setAdjustEvent();
                                            getCookiesWithLogin();
                                        }
                                        @Override
                                        public void onError(int error_code, String error_message) {
                                            showError("Sunucuda bir hata oluştu.");
                                            hideLoading();
                                        }
                                    });
                                } else {
                                    showError(response.getErrorMessage());
                                }
                            }
                            @Override
                            public void onError(int error_code, String error_message) {
                                showError(error_message);
                                hideLoading();
                            }
                        });
            }

    }

    /**
     * Keeps the token in the static Constant.ACCESS_TOKEN for the rest of the app, and saves the
     * phone number as user name and the one-time code as password through dataManager.
     */
    private void setDataManager(String token,String password){
        Constant.ACCESS_TOKEN = token;
        dataManager.saveUserName(registerNumber);
        dataManager.savePassword(password);
        dataManager.saveToken(token);
    }

    /**
     * Builds the analytics user from the name field, server id, phone, consent flags, birth date
     * and plate, then sends a register event keyed by the same id.
     */
    private void setObsalioEvent(String pk, String carplate){
        MyObsalioUser user = new MyObsalioUser();
        // With three or more words, the first two become the name and the third the surname, so
        // "Ali Can Veli" gives "Ali Can" and "Veli", and any fourth word is dropped. With one
        // word, neither is set.
        String[] names = nameRegisterEditText.getText().toString().split(" ");
        if(names.length>2){
            user.setName(names[0] + " " + names[1]);
            user.setSurname(names[2]);
        }
        if(names.length==2) {
            user.setName(names[0]);
            user.setSurname(names[1]);
        }
        user.setUserId(pk);
        // The stored number has no prefix, so "5321234567" becomes "00905321234567".
        user.setMsisdn("0090"+registerNumber);
        user.setIzinliPazarlama1("examplebrand");
        // Flags 2, 3 and 5 follow the notification consent box as 1 or 0; flag 4 is fixed at 0.
        user.setIzinliPazarlama2(checkboxConsentNotify.isChecked()?1:0);
        user.setIzinliPazarlama3(checkboxConsentNotify.isChecked()?1:0);
        user.setIzinliPazarlama4(0);
        user.setIzinliPazarlama5(checkboxConsentNotify.isChecked()?1:0);
        if(registerBirthDate!=null) {
            user.setDateOfBirth(dateOfBirth);
        }
        // dateOfBirth is still null here if the user never picked a date.
        user.setDateOfBirth(dateOfBirth);
        // The plate list is attached only when a plate was entered; otherwise the user object gets
        // no plate.
        if(!carplate.isEmpty()) {
            ArrayList<String> plakaList = new ArrayList<>();
            plakaList.add(carplate);
            user.setPlaka(plakaList);
        }
        // The user profile is updated before the register event is sent, and both use the same pk.
        Obsalio.updateUser(user);
        ObsalioEventRegister userRegisterEvent;
        userRegisterEvent = new ObsalioEventRegister(pk);
        Obsalio.sendEvent(userRegisterEvent);
    }

    /**
     * Records a successful registration with Adjust under the event token given here.
     */
    private void setAdjustEvent(){
        AdjustEvent eventSuccess = new AdjustEvent("ADJUST_EVENT_TOKEN");
        Adjust.trackEvent(eventSuccess);
    }

    /**
     * Sends the stored token, phone, saved password, device id, platform and app-validated flag,
     * with a bearer header built from the token. On success it opens OrderActivity and passes the
     * token as the "token" extra.
     */
    private void getCookiesWithLogin(){
        dataManager.getCookiesWithLogin(new WebviewLoginRequest(Constant.ACCESS_TOKEN,registerNumber,dataManager.getPassword(), CommonUtils.getOneSignalUdid(),CommonUtils.getPlatform(this),dataManager.getAppValidated(),true), new ServiceCallback<LoginCookie>() {
            @Override
            public void onSuccess(LoginCookie response) {
                hideLoading();
                Intent intent = new Intent(RegisterActivity.this,OrderActivity.class);
                intent.putExtra("token",Constant.ACCESS_TOKEN);
                startActivity(intent);
            }
            @Override
            public void onError(int error_code, String error_message) {
            hideLoading();
            String errMessage = "";
            // Any server message starting with "Bad" is replaced by a fixed login-error text; all
            // other messages are shown unchanged.
            if(error_message.startsWith("Bad")){
                errMessage = "Hatalı giriş yaptınız";
            } else {
                errMessage = error_message;
            }
            showError(errMessage);
            }
        }, "Bearar " + Constant.ACCESS_TOKEN);
    }

    /**
     * Sends three consent records that share one timestamp. Types P and S are keyed by the phone
     * number, and type N by the device id. Each value is "1" or "0" from the notification box.
     * Success and failure both continue to getCookiesWithLogin, so a failed consent call does not
     * block entry.
     */
    private void giveUserConsent(){
        // The pattern keeps only minutes and formats in the device's default time zone.
        final SimpleDateFormat consentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final Date merchantDate = new Date();
        final String trimedConsentTime = consentTimeStamp.format(merchantDate);
        List<ConsentRequest> consentRequestList = new ArrayList<>();
        consentRequestList.add(new ConsentRequest(registerNumber,trimedConsentTime,"P",checkboxConsentNotify.isChecked() ? "1" : "0"));
        consentRequestList.add(new ConsentRequest(registerNumber,trimedConsentTime,"S",checkboxConsentNotify.isChecked() ? "1" : "0"));
        // The inverted test gives the same value as the two lines above: "1" when the box is
        // checked.
        consentRequestList.add(new ConsentRequest(CommonUtils.getOneSignalUdid(), trimedConsentTime,"N", (!checkboxConsentNotify.isChecked()) ? "0":"1"));

            dataManager.giveUserConsent( consentRequestList, new ServiceCallback<ConsentResponse>() {
            @Override
            public void onSuccess(ConsentResponse response) {
                getCookiesWithLogin();
            }
            @Override
            public void onError(int error_code, String error_message) {
                getCookiesWithLogin();
            }
        },"");
    }
    /**
     * First fetches a consent authorisation token, then sends the same three consent records as
     * giveUserConsent with that token in the header. Every success or error path ends in
     * getCookiesWithLogin.
     */
    private void getConsentToken(){
        dataManager.getConsentAuth(new ServiceCallback<ConsentAuthResponse>() {
            @Override
            public void onSuccess(ConsentAuthResponse response) {
                final SimpleDateFormat consentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                final Date merchantDate = new Date();
                final String trimedConsentTime = consentTimeStamp.format(merchantDate);
                List<ConsentRequest> consentRequestList = new ArrayList<>();
                consentRequestList.add(new ConsentRequest(registerNumber,trimedConsentTime,"P",checkboxConsentNotify.isChecked() ? "1" : "0"));
                consentRequestList.add(new ConsentRequest(registerNumber,trimedConsentTime,"S",checkboxConsentNotify.isChecked() ? "1" : "0"));
                consentRequestList.add(new ConsentRequest(CommonUtils.getOneSignalUdid(), trimedConsentTime,"N", (!checkboxConsentNotify.isChecked()) ? "0":"1"));

                dataManager.giveUserConsent( consentRequestList, new ServiceCallback<ConsentResponse>() {
                    @Override
                    public void onSuccess(ConsentResponse response) {
                        getCookiesWithLogin();
                    }
                    @Override
                    public void onError(int error_code, String error_message) {
                        getCookiesWithLogin();
                    }
                },"Bearar " + response.getAccess_token());
            }
            @Override
            public void onError(int error_code, String error_message) {
                getCookiesWithLogin();
            }
        });
    }

    /**
     * Returns to the first-pass state. Hiding registerCodeTime is what sends the next button press
     * to the code-request branch, and the count is reset for the next countdown.
     */
    private void setRegisterVisibilitiesGone(){
        codeRegisterLayout.setVisibility(View.GONE);
        registerProgressTime.setVisibility(View.GONE);
        registerCodeTime.setVisibility(View.GONE);
        registerButton.setText(getString(R.string.user_register));
        numberRegisterEditText.setEnabled(true);
        nameRegisterEditText.setEnabled(true);
        birthdateRegisterEditText.setEnabled(true);
        carplateRegisterEditText.setEnabled(true);
        checkboxConsentNotify.setEnabled(true);
        checkboxPersonalData.setEnabled(true);
        registerCount = 180;
    }

    /**
     * Switches to the code-entry state. The code field is emptied and hidden until tapped, and the
     * countdown starts from the current registerCount.
     */
    private void setRegisterVisibilitiesVisible(){
        CommonUtils.hideKeyboard(getActivity());
        codeRegisterLayout.setVisibility(View.VISIBLE);
        registerProgressTime.setVisibility(View.VISIBLE);
        codeRegisterEditText.setText("");
        codeRegisterEditText.setVisibility(View.INVISIBLE);
        registerCodeTime.setVisibility(View.VISIBLE);
        registerButton.setText(getResources().getString(R.string.register_button));
        registerCodeTime.setText(getSecondsTextFromInt(registerCount));
        registerProgressTime.setProgress(registerCount);
        // The Handler is created on the main thread, so the runnable can update views directly.
        registerHandler = new Handler();
        registerRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run after the one-second delay takes one second off. Starting from 180, the
                // 180th run reaches 0, and the 181st run, about 181 seconds in, takes the expiry
                // branch.
                if(registerCount > 0)
                {
                    registerCount--;
                    registerCodeTime.setText(getSecondsTextFromInt(registerCount));
                    registerProgressTime.setProgress(registerCount);
                    registerHandler.postDelayed(this,1000);
                }
                else
                {
                    // When the code expires, an error is shown and the screen returns to the first
                    // pass, so a new code has to be requested.
                    showError("Süre bittiği için işlem yapamıyoruz");
                    setRegisterVisibilitiesGone();
                }
            }
        };
        registerHandler.postDelayed(registerRunnable,1000);
        registerCount = 180;
    }

    /**
     * Formats seconds as minutes:seconds with each part padded to two digits. 125 gives "02:05"
     * and 180 gives "03:00"; from 600 up the minutes simply grow, as in "10:00".
     */
    public String getSecondsTextFromInt(int secondsLeft){
        String sec = String.valueOf(secondsLeft%60);
        String min = String.valueOf(secondsLeft/60);

        if(Integer.parseInt(sec) < 10){
            sec = "0" + sec;
        }

        if(Integer.parseInt(min) < 10){
            min = "0" + min;
        }

        return min + ":" + sec;
    }

    public void startOrderActivity(Intent intent){
        startActivity(intent);
    }

    public void showKeyboard(View view){
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View view){
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * Parses a year-month-day string in the default time zone and returns its epoch milliseconds,
     * or 0 if parsing fails.
     */
    @SuppressLint("SimpleDateFormat")
    public long milliseconds(String date)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try{
            Date mDate = sdf.parse(date);
            long timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
            return timeInMilliseconds;
        }catch(ParseException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Creates a new picker that opens on today's date, with setMaxDate limiting the choice to
     * dates at least 18 years before today.
     */
    private void attachDatePickerDialog(){
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(self,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // monthOfYear counts from zero, hence the +1. Day 5 with monthOfYear 2
                        // shows "5/3/" plus the year, and stores the year followed by "-3-5".
                        birthdateRegisterEditText.setText(dayOfMonth + "/"
                                + (monthOfYear + 1) + "/" + year);
                        registerBirthDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        try {
                            // Numeric fields parse without zero padding, so "5/3/" plus a year
                            // still matches "dd/MM/yyyy". GMT makes the result midnight UTC on the
                            // chosen day.
                            SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy");
                            sourceFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            dateOfBirth = sourceFormat.parse(birthdateRegisterEditText.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, yy, mm, dd);
        final Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -18);

        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        // Clearing focus on dismiss lets the next tap fire onFocusChange again and reopen the
        // picker. It also hides the field if no date was chosen.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                birthdateRegisterEditText.clearFocus();
            }
        });
    }

    /**
     * Handles the return from the SMS consent dialog. If the user allows it, the code is filled in
     * and the registration is submitted without a button press.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Get SMS message content and keep the first four digits as the code
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // Keeps the first four digits in the message. "Kod 4821, 3 dk" becomes "48213"
                // after stripping, then "4821".
                message=message.replaceAll("[^0-9]", "").substring(0,4);
                codeRegisterEditText.setText(message);
                // At this point the countdown label is normally visible, so the call takes the
                // second branch and completes registration.
                handleOnRegister();
            }
        }
    }
}
