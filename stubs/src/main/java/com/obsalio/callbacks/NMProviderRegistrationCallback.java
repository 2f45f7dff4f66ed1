// Stand-in for the Obsalio push SDK's callback on a provider component's registration.
package com.obsalio.callbacks;

public interface NMProviderRegistrationCallback {
    void onSuccess();

    void onSuccessBySwitch();

    void onFailure(String reason);
}
