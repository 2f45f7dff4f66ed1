/*
 * Keeps only the access token; nothing here sets it, so parsing the answer fills it.
 */
package com.talvario.ipragaz.data.network.entities;

/**
 * Token answer of the client-credentials authorization with a user name and password.
 */
public class UserInformation {
    String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
