/*
 * Set once in the constructor. The five String arguments come first, so their order (token,
 * username, password, udid, platform) must be kept, and the two flags are primitives that cannot
 * be null.
 */
package com.talvario.ipragaz.data.network.model;

/**
 * Body of the web view login, which answers with the web view's address and cookies.
 */
public class WebviewLoginRequest {
    String accessToken;

    String username;

    String password;

    String udid;

    String platform;

    boolean appValidated;

    boolean agreementUpdated;

    public WebviewLoginRequest(String accessToken, String username, String password, String udid, String platform, boolean appValidated, boolean agreementUpdated) {
        this.accessToken = accessToken;
        this.username = username;
        this.password = password;
        this.udid = udid;
        this.platform = platform;
        this.appValidated = appValidated;
        this.agreementUpdated = agreementUpdated;
    }
}
