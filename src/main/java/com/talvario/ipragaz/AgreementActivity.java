/*
 * Opens the web page named by the "agreement_url" intent extra in a WebView with JavaScript
 * enabled. Views are bound first, then the activity is passed to the dependency component for
 * injection.
 */
package com.talvario.ipragaz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvario.ipragaz.ui.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.agreement_web_view)
    WebView agreementWebView;

    private String agreementUrl;

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        ((MvpApp) getApplication()).getActivityComponent().injectAgreementActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the intent carries no extras.
            agreementUrl = extras.getString("agreement_url");
        }
        agreementWebView.getSettings().setJavaScriptEnabled(true);
        try {
            // Exceptions thrown while starting the load are printed and swallowed, so the activity
            // stays open.
            agreementWebView.loadUrl(agreementUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
