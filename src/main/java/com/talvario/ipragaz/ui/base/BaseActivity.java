/*
 * Keeps at most one loading dialog, replacing any dialog already shown, and shows errors as a long
 * toast.
 */
package com.talvario.ipragaz.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The old screens' base: a waiting dialog while a call runs, and errors shown as a toast.
 */
public class BaseActivity extends AppCompatActivity implements MvpView {
    private ProgressDialog loading;

    public Activity getActivity() {
        return this;
    }

    public void showLoading() {
        // Dismissing first keeps a second call from leaving the earlier dialog on screen.
        hideLoading();
        loading = ProgressDialog.show(this, null, null, true);
    }

    public void hideLoading() {
        // The null check covers a call made before any dialog was shown.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
