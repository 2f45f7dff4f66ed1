/*
 * Maps five cookie-related string values to and from JSON through Gson. Two fields use
 * @SerializedName because their JSON keys contain hyphens, which Java field names cannot hold.
 */
package com.talvario.ipragaz.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 *WebviewLoginResponse
 *
 */

public class WebviewLoginResponse {

    public String getCookieNotification() {
        return cookieNotification;
    }

    public void setCookieNotification(String cookieNotification) {
        this.cookieNotification = cookieNotification;
    }

    @SerializedName("cookie-notification")
    String cookieNotification;

    public String getAnonymousConsents() {
        return anonymousConsents;
    }

    public void setAnonymousConsents(String anonymousConsents) {
        this.anonymousConsents = anonymousConsents;
    }

    @SerializedName("anonymous-consents")
    String anonymousConsents;

    public String getIpragazstorefrontRememberMe() {
        return ipragazstorefrontRememberMe;
    }

    public void setIpragazstorefrontRememberMe(String ipragazstorefrontRememberMe) {
        this.ipragazstorefrontRememberMe = ipragazstorefrontRememberMe;
    }

    /**
     * With no annotation, Gson uses the field name itself as the key unless the Gson instance sets
     * a naming policy, so renaming this field changes the JSON key it matches.
     */
    String ipragazstorefrontRememberMe;

    public String getJSESSIONID() {
        return JSESSIONID;
    }

    public void setJSESSIONID(String JSESSIONID) {
        this.JSESSIONID = JSESSIONID;
    }

    /**
     * The upper-case field name is what lets the key match JSESSIONID exactly under Gson's default
     * naming.
     */
    String JSESSIONID;

    public String getAcceleratorSecureGUID() {
        return acceleratorSecureGUID;
    }

    public void setAcceleratorSecureGUID(String acceleratorSecureGUID) {
        this.acceleratorSecureGUID = acceleratorSecureGUID;
    }

    String acceleratorSecureGUID;
}
