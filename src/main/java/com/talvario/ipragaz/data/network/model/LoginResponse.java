/*
 * Two read-only fields, filled when the token answer is parsed and exposed through getters.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Password-grant token answer: the access token and the user's key.
 */
public class LoginResponse {
    String access_token;

    String pk;

    public String getAccess_token() {
        return access_token;
    }

    public String getPk() {
        return pk;
    }
}
