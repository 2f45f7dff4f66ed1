/*
 * Dialog button handler that finishes the splash activity it was given, whichever button was
 * pressed; it reads neither the dialog nor the button index.
 */
package app.hilt;

import android.content.DialogInterface;

import com.talvario.ipragaz.ui.onboard.splash.SplashActivity;

public final class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
