/*
 * Login event for the Obsalio library that reports its own event code and carries a phone number
 * which Gson writes under the short key "ea".
 */
package com.talvario.ipragaz.utility;

import com.google.gson.annotations.SerializedName;
import com.obsalio.events.ObsalioEventLogin;

public class MyObsalioLoginEvent extends ObsalioEventLogin {

    private static final String EVENT_CODE = "cpt";

    /**
     * Stays null until setTelNo is called.
     */
    @SerializedName("ea")
    private String telNo;

    public MyObsalioLoginEvent(String loginId) {
        super(loginId);
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
