/*
 * Keeps a component provider for an analytics connector and a raw-typed listener map that starts
 * empty; only the provider is kept from the constructor arguments.
 */
package app.config;

import android.content.Context;

import java.util.HashMap;

import providers.ComponentProvider;

public final class AnalyticsHolder {
    public final HashMap listeners = new HashMap();
    public final ComponentProvider<com.google.firebase.analytics.connector.a_2> analyticsProvider;

    public AnalyticsHolder(Context context, ComponentProvider<com.google.firebase.analytics.connector.a_2> provider) {
        this.analyticsProvider = provider;
    }
}
