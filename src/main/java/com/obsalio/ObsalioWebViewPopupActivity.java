/*
 * Shows the popup held in the state manager inside a WebView, in a window sized to its content.
 * onCreate reads the popup's action parameters to choose a close-on-outside-click behaviour and an
 * auto-dismiss timer. It then wires the cancel button and hands the WebView to the action manager
 * with page callbacks. The activity stays published in the state manager until onDestroy clears
 * it. The popup closes through the cancel button, back navigation, the timer, a "close" web
 * action, or a matching string posted on the event bus.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObsalioWebViewPopupActivity extends Activity {
    /**
     * Key in the action parameters whose value is the auto-dismiss delay in seconds.
     */
    private static final String WEB_VIEW_DISMISS_TIME = "ptl";
    private WebView obsalioWebView;
    private final StateManager stateManager = NMSDKModule.getStateManager();
    private final RequestSender requestSender = NMSDKModule.getRequestSender();
    private final ActionManager actionManager = NMSDKModule.getActionManager();
    /**
     * Kept locally because onPageLoaded removes the popup from the state manager, while
     * onBackPressed still needs its ids.
     */
    private Popup popup = null;
    private final ObsalioLogger logger = NMSDKModule.getLogger();

    /**
     * Receives actions raised from web content; only "close" is handled, and anything else is
     * logged.
     */
    private void handleWebAction(String str) {
        if ("close".equals(str)) {
            finish();
        } else {
            this.logger.e("Unknown action was triggered by WebActionListener");
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ObsalioWebViewPopupActivity.class);
    }

    private void setPopupWindowStyle() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -2;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
    }

    /**
     * EventBus delivers String events on the main thread; only this exact close string finishes
     * the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeBroadcastReceiver(String str) {
        if (str.equals("com.obsalio.web.content.CLOSE")) {
            finish();
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // Back navigation first walks the WebView's history; only at its start does it dismiss the
        // popup.
        if (this.obsalioWebView.canGoBack()) {
            this.obsalioWebView.goBack();
            return;
        }
        Popup popup = this.popup;
        // The dismiss event is sent only on this back path and only when the popup has a non-empty
        // id. The other close paths call finish directly.
        if (popup != null && !TextUtils.isEmpty(popup.getId())) {
            RequestSender requestSender = this.requestSender;
            EventPopupDismiss eventPopupDismiss = new EventPopupDismiss(this.popup.getId(), this.popup.getInstanceId());
            requestSender.getClass();
            RequestSender.sendEvent(eventPopupDismiss);
        }
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.obsalio_layout_activity_web_view);
        // This window flag is set before any content loads and cleared in onPageCommitVisible, so
        // it applies only until the page first becomes visible.
        getWindow().setFlags(16, 16);
        this.popup = this.stateManager.getPopup();
        this.obsalioWebView = (WebView) findViewById(R.id.obsalio_web_view);
        if (this.popup != null) {
            JsonObject actionParams = this.popup.getAction().z("tprms");
            if (actionParams != null) {
                JsonElement closeOnClickElement = actionParams.x("COC");
                // Close-on-click applies only when the value is the string "true"; the listener
                // goes on the container view, not on the WebView.
                if (closeOnClickElement != null && closeOnClickElement.getAsString().equals("true")) {
                    findViewById(R.id.obsalio_web_view_container).setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            ObsalioWebViewPopupActivity.this.finish();
                        }
                    });
                }
                try {
                    // The delay is converted to milliseconds for postDelayed, so 5 becomes 5000
                    // ms. Zero or a negative value sets no timer. A failure reading the value is
                    // logged and leaves the popup open without a timer.
                    int dismissSeconds = actionParams.x(WEB_VIEW_DISMISS_TIME).f();
                    if (dismissSeconds > 0) {
                        // Close the popup automatically after the configured number of seconds
                        new Handler().postDelayed(this::finish, dismissSeconds * 1000);
                    }
                } catch (Exception e) {
                    this.logger.e(e, "Error occucred on display dialog. Dis");
                }
            }
        }
        findViewById(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ObsalioWebViewPopupActivity.this.finish();
            }
        });
        this.stateManager.getObsalioEventBus().h(this);
        this.actionManager.handleWebContent(this.obsalioWebView, new ObsalioWebViewCallback() {
            @Override // com.obsalio.ObsalioWebViewCallback
            public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
                return false;
            }

            @Override // com.obsalio.ObsalioWebViewCallback
            public final void onPageCommitVisible(WebView webView, String str) {
                // The cancel button is revealed only once the page is visible.
                ObsalioWebViewPopupActivity.this.findViewById(R.id.obsalio_web_view_toolbar_cancel).setVisibility(0);
                ObsalioWebViewPopupActivity.this.getWindow().clearFlags(16);
            }

            @Override // com.obsalio.ObsalioWebViewCallback
            public final void onPageLoaded(WebView webView, String str) {
                ObsalioWebViewPopupActivity.this.logger.i("Popup page load was completed for " + str);
                ObsalioWebViewPopupActivity.this.stateManager.removePopup();
            }
        }, this::handleWebAction);
        // Published so other SDK code can reach the open popup; onDestroy resets it to null.
        this.stateManager.setObsalioWebViewPopupActivity(this);
        setPopupWindowStyle();
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(0);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        try {
            // Any exception from clearing the cache is ignored, so the state cleanup below still
            // runs.
            this.obsalioWebView.clearCache(true);
        } catch (Exception unused) {
        }
        this.stateManager.getObsalioEventBus().j(this);
        this.stateManager.setObsalioWebViewPopupActivity(null);
        super.onDestroy();
    }
}
