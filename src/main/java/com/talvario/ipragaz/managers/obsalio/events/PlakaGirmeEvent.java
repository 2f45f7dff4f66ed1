/*
 * Carries a platform text, named platform in the serialized event by its Gson annotation, and
 * reports the event under its fixed code.
 */
package com.talvario.ipragaz.managers.obsalio.events;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/**
 * Sent to Obsalio when the user saves a plate.
 */
public class PlakaGirmeEvent extends ObsalioEvent {

    @SerializedName("platform")
    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    protected String eventCode() {
        return "plaka_girme";
    }
}
