/*
 * Builds the old screens' dependency holder on first request and keeps it for the life of the
 * application object. The holder wires one PrefHelper into both the API client and the data
 * manager. Its inject methods hand that single data manager to each screen.
 */
package com.talvario.ipragaz;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.talvario.ipragaz.data.DataManager;
import com.talvario.ipragaz.data.DataManagerImp_Factory;
import com.talvario.ipragaz.data.network.ApiClient;
import com.talvario.ipragaz.data.network.ApiClient_Factory;
import com.talvario.ipragaz.data.network.ApiServicesImp_Factory;
import com.talvario.ipragaz.data.network.AppConfiguration.ConfigurationIpragaz;
import com.talvario.ipragaz.data.network.services.ApplicationServicesImp_Factory;
import com.talvario.ipragaz.data.pref.PrefHelper;

/**
 * The old version's application class, now the base of the app's Application: it holds the
 * component the old screens inject themselves from, made with the old services' settings when the
 * first of them asks.
 */
public abstract class MvpApp extends Application {
    private ActivityComponent activityComponent;

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            // Runs before the component is built, so the static service settings are filled by the
            // time any service object is made from it.
            ConfigurationIpragaz.load();
            activityComponent = new ActivityComponent(this);
        }
        return activityComponent;
    }

    /**
     * The old screens' injector as Dagger generated it: one DataManager over the old services, made
     * through their factories.
     */
    public static final class ActivityComponent {
        private final DataManager dataManager;

        ActivityComponent(Context context) {
            // One preference store is shared by the client and the data manager, so both see the
            // same saved values.
            PrefHelper prefHelper = new PrefHelper(context);
            ApiClient apiClient = ApiClient_Factory.newApiClient(prefHelper, context);
            dataManager = DataManagerImp_Factory.newDataManagerImp(ApiServicesImp_Factory.newApiServicesImp(
                    ApplicationServicesImp_Factory.newApplicationServicesImp(apiClient, new Gson())), prefHelper);
        }

        public void injectLoginActivity(LoginActivity activity) {
            LoginActivity_MembersInjector.injectDataManager(activity, dataManager);
        }

        /**
         * Sets the field directly instead of through a members injector, so that field must stay
         * visible to this package.
         */
        public void injectRegisterActivity(RegisterActivity activity) {
            activity.dataManager = dataManager;
        }

        public void injectAgreementActivity(AgreementActivity activity) {
            // AgreementActivity has no injected fields
        }
    }
}
