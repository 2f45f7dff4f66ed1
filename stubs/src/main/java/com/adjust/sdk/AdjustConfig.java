// Stand-in for the Adjust SDK's configuration: the app token and environment the app starts Adjust with.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final Context context;
    private final String appToken;
    private final String environment;

    /**
     * Adjust's constructor checks the token and environment; this takes any.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }
}
