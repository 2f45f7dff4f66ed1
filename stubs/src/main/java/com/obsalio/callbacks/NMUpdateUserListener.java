// Stand-in for the Obsalio push SDK's callback on a user update.
package com.obsalio.callbacks;

public interface NMUpdateUserListener {
    void onSuccess();

    void onFailure(String message);
}
