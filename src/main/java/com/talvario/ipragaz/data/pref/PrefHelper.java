/*
 * Wrapper over one private SharedPreferences file. Each save writes a single key with apply, and
 * each getter reads it back, giving null, or false for the flag, when nothing was saved.
 */
package com.talvario.ipragaz.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old version's stored values: the signed-in user's name, password and tokens, the device's
 * IMEI and whether the app was validated.
 */
public class PrefHelper {
    private final SharedPreferences prefs;

    public PrefHelper(Context context) {
        // Every PrefHelper opens the same named file, so separate instances share their values.
        prefs = context.getSharedPreferences("ipragaz_pref", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getter right
        // after sees the new value, but a crash before the write can lose it.
        prefs.edit().putString(key, value).apply();
    }

    public void saveUserId(String userId) {
        put("user_id", userId);
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public void saveAuthorizationKey(String authorizationKey) {
        put("authorization_key", authorizationKey);
    }

    public void saveUserName(String userName) {
        put("user_name", userName);
    }

    public String getUserName() {
        return prefs.getString("user_name", null);
    }

    public void savePassword(String password) {
        put("password", password);
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void saveToken(String token) {
        put("token", token);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public void saveImei(String imei) {
        put("imei", imei);
    }

    public String getImei() {
        return prefs.getString("imei", null);
    }

    public void saveAppValidated(boolean appValidated) {
        prefs.edit().putBoolean("app_validated", appValidated).apply();
    }

    public boolean getAppValidated() {
        return prefs.getBoolean("app_validated", false);
    }
}
