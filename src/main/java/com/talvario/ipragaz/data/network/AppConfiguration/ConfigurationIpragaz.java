/*
 * Static holder whose three mutable fields stay null until load() runs. Each load overwrites them
 * with the production entries from KeyUtils.
 */
package com.talvario.ipragaz.data.network.AppConfiguration;

import com.talvario.core.utils.KeyUtils;

/**
 * The old services' settings: the back end's address and the client credentials of its token
 * endpoint. They come from KeyUtils, as the current client's do, when the old screens' component is
 * made (MvpApp).
 */
public final class ConfigurationIpragaz {
    public static String SERVER_BASE_URL;

    public static String CLIENT_ID;

    public static String CLIENT_SECRET;

    /**
     * Fixed grant type of the token endpoint's password flow.
     */
    public static final String GRANT_TYPE = "password";

    private ConfigurationIpragaz() {
    }

    public static void load() {
        SERVER_BASE_URL = KeyUtils.INSTANCE.baseUrl("prod");
        CLIENT_ID = KeyUtils.INSTANCE.clientId("prod");
        CLIENT_SECRET = KeyUtils.INSTANCE.secretKey("prod");
    }
}
