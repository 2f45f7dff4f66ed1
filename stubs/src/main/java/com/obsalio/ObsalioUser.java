// Stand-in for the Obsalio push SDK's user: the id the app's user is known by.
package com.obsalio;

public class ObsalioUser {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
