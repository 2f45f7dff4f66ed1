/*
 * Keeps only the access token, filled by parsing and read through its getter.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Client-credentials token used to send the consents.
 */
public class ConsentAuthResponse {
    String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
