// Stand-in for the Obsalio push SDK's module: holds the SDK's single state manager, callbacks, logger
// and request sender, and the application context and configuration it was set up with.
package com.obsalio;

import android.content.Context;

public final class NMSDKModule {
    static Context context;
    static ObsalioConfiguration configuration;
    static NMProviderComponent providerComponent;
    private static final StateManager stateManager = new StateManager();
    private static final ObsalioCallbacks obsalioCallbacks = new ObsalioCallbacks();
    private static final ObsalioLogger logger = new ObsalioLogger();
    private static final RequestSender requestSender = new RequestSender();

    private NMSDKModule() {
    }

    public static StateManager getStateManager() {
        return stateManager;
    }

    public static ObsalioCallbacks getObsalioCallbacks() {
        return obsalioCallbacks;
    }

    public static ObsalioLogger getLogger() {
        return logger;
    }

    public static RequestSender getRequestSender() {
        return requestSender;
    }
}
