/*
 * Hosts a full-screen web view for the popup held by ObsalioStateManager and closes it in up to
 * four ways: the toolbar cancel button, the back button once the web view has no history, a tap on
 * the container when the popup's action sets "COC" to "true", and a local close broadcast. Cancel
 * and back report an EventPopupDismiss through RequestSender only when the popup has a non-empty
 * id. Every close path except back goes through finishDialogActivity, which clears the web view
 * cache before finishing. onDestroy unregisters the close receiver and clears the cache again.
 */
package com.obsalio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.koin.java.KoinJavaComponent;

public final class ObsalioActivityWebViewPopup extends Activity {

    /**
     * Both dependencies are resolved from Koin in field initializers, so they exist before
     * onCreate runs.
     */
    private final ObsalioStateManager stateManager = KoinJavaComponent.get(ObsalioStateManager.class);
    private final RequestSender requestSender = KoinJavaComponent.get(RequestSender.class);
    private WebView obsalioWebView;
    /**
     * Read once in onCreate and may be null, in which case no dismiss event is ever sent.
     */
    private Popup popup;

    /**
     * Closes this activity when the local "com.obsalio.web.content.CLOSE" broadcast registered in
     * onCreate arrives.
     */
    BroadcastReceiver closeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishDialogActivity();
        }
    };

    /**
     * Shared by the cancel button, the container click and the close broadcast; unlike back, it
     * sends no dismiss event itself.
     */
    private void finishDialogActivity() {
        // A failure here, including a NullPointerException if the web view was never assigned, is
        // swallowed so the activity still finishes.
        try {
            obsalioWebView.clearCache(true);
        } catch (Exception e) {
            //NO OP
        }
        // finishAndRemoveTask (API 21+) also drops the task from recents; finishAffinity (API 16+)
        // finishes the activities below this one in the task that share its affinity; older
        // devices only finish this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history, so the popup closes and reports a dismiss
        // only when there is nothing left to go back to.
        if (obsalioWebView.canGoBack()) {
            obsalioWebView.goBack();
        } else {
            if(popup != null && !TextUtils.isEmpty(popup.getId())) {
                requestSender.sendRequest(new EventPopupDismiss(
                        popup.getId(),
                        popup.getInstanceId()
                ));
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.obsalio_layout_activity_web_view);

        popup = stateManager.getPopup();

        if(popup != null) {
            // "tprms" holds the popup's parameters; "COC" enables closing on a container tap.
            final JsonObject tprms = popup.getAction().getAsJsonObject("tprms");
            final String closeOnClickKey = "COC";
            if(tprms != null) {
                JsonElement closeOnClick = tprms.get(closeOnClickKey);
                // The match is exact and case-sensitive, so "TRUE" or a missing key leaves the
                // container without a click listener.
                if(closeOnClick != null && closeOnClick.getAsString().equals("true")) {
                    findViewById(R.id.obsalio_web_view_container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishDialogActivity();
                        }
                    });
                }
            }
        }


        findViewById(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popup != null && !TextUtils.isEmpty(popup.getId())) {
                    requestSender.sendRequest(new EventPopupDismiss(
                            popup.getId(),
                            popup.getInstanceId()
                    ));
                }
                finishDialogActivity();
            }
        });

        // Assigned after the listeners are set, which is enough because no click can arrive before
        // onCreate returns.
        obsalioWebView = findViewById(R.id.obsalio_web_view);

        // Registered before the web view is handed to Obsalio.handleWebContent, so a close
        // broadcast sent from then on reaches this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeBroadcastReceiver,
                new IntentFilter("com.obsalio.web.content.CLOSE"));

        Obsalio.handleWebContent(obsalioWebView);
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step is wrapped on its own so a failure in one does not skip the other or
        // super.onDestroy.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(closeBroadcastReceiver);
        } catch (Exception e) {
            //NO OP
        }
        try {
            obsalioWebView.clearCache(true);
        } catch (Exception e) {
            //NO OP
        }
        super.onDestroy();
    }
}
