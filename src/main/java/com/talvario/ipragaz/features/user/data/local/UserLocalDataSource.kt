package com.talvario.ipragaz.features.user.data.local

import app.auth.TokenPreferences

/**
 * The user's values kept in the encrypted preferences beside the tokens.
 */
class UserLocalDataSource(val tokenPreferences: TokenPreferences) {

    /** The phone number the user entered to log in, as saveUserPhoneNumber stored it. */
    val userPhoneNumberKey: String?
        get() = tokenPreferences.preferences.getString("USER_PHONE_NUMBER_KEY", null)
}
