/*
 * Forwards to the app's launcher activity and closes itself at once. It never shows content of its
 * own and drops out of the back stack, and the extras it was started with are not passed on.
 */
package com.talvario.ipragaz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The old version's screen after sign-in, which the old login and registration open with the
 * "token" extra. The current app's is MainActivity behind the splash, which decides where a user
 * goes, so this hands on to the app's launcher activity.
 */
public class OrderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
