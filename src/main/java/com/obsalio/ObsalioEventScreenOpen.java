/*
 * Carries a screen-open event as four Gson-serialized page fields, with its event code supplied to
 * ObsalioEvent through eventCode().
 */
package com.obsalio;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Event sent when a screen opens, with event code "n:sco". It uses the same page keys as
 * ObsalioEventScreenClose.
 */
class ObsalioEventScreenOpen extends ObsalioEvent {

    private static final String EVENT_CODE = "n:sco";

    @SerializedName("ee")
    private String pageId;

    @SerializedName("ef")
    private String prevPageId;

    @SerializedName("eg")
    private List<String> viewList;

    @SerializedName("eh")
    private List<String> prevViewList;

    /**
     * All four arguments may be null and are stored as given, without validation or copying.
     */
    ObsalioEventScreenOpen(@Nullable String pageId, @Nullable String prevPageId, @Nullable List<String> viewList,
                           @Nullable List<String> prevViewList) {
        super();

        this.pageId = pageId;
        this.prevPageId = prevPageId;
        this.viewList = viewList;
        this.prevViewList = prevViewList;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
