// Stand-in for the Obsalio push SDK's configuration: what the app sets on the builder before Obsalio.init.
package com.obsalio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ObsalioConfiguration {
    final Context context;
    final String apiKey;
    final String firebaseSenderId;
    final boolean logging;
    final boolean disableSerializeRule;
    final NMInAppMessageActionCallbacks inAppMessageActionCallbacks;
    final NMPushActionCallbacks pushActionCallbacks;
    final List<NMProvider> providers;

    private ObsalioConfiguration(Builder builder, Context context) {
        this.context = context.getApplicationContext();
        this.apiKey = builder.apiKey;
        this.firebaseSenderId = builder.firebaseSenderId;
        this.logging = builder.logging;
        this.disableSerializeRule = builder.disableSerializeRule;
        this.inAppMessageActionCallbacks = builder.inAppMessageActionCallbacks;
        this.pushActionCallbacks = builder.pushActionCallbacks;
        this.providers = new ArrayList<>(builder.providers);
    }

    public static final class Builder {
        private String apiKey;
        private String firebaseSenderId;
        private boolean logging;
        private boolean disableSerializeRule;
        private NMInAppMessageActionCallbacks inAppMessageActionCallbacks;
        private NMPushActionCallbacks pushActionCallbacks;
        private final List<NMProvider> providers = new ArrayList<>();

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder firebaseSenderId(String firebaseSenderId) {
            this.firebaseSenderId = firebaseSenderId;
            return this;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder disableSerializeRule(boolean disableSerializeRule) {
            this.disableSerializeRule = disableSerializeRule;
            return this;
        }

        public Builder nmInAppMessageActionCallbacks(NMInAppMessageActionCallbacks callbacks) {
            this.inAppMessageActionCallbacks = callbacks;
            return this;
        }

        public Builder nmPushActionCallbacks(NMPushActionCallbacks callbacks) {
            this.pushActionCallbacks = callbacks;
            return this;
        }

        public Builder addProvider(NMProvider provider) {
            providers.add(provider);
            return this;
        }

        public ObsalioConfiguration build(Context context) {
            return new ObsalioConfiguration(this, context);
        }
    }
}
