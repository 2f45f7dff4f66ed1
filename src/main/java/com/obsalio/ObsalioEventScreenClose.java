/*
 * Carries the data of a screen-close event as Gson-serialized fields under short keys, with an
 * event code supplied to ObsalioEvent through eventCode().
 */
package com.obsalio;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Event sent when a screen closes, with event code "n:scc". Keys "ee" to "eh" match
 * ObsalioEventScreenOpen, and time in page, inputs and exit flag are added.
 */
class ObsalioEventScreenClose extends ObsalioEvent {

    private static final String EVENT_CODE = "n:scc";

    @SerializedName("ee")
    private String pageId;

    @SerializedName("ef")
    private String prevPageId;

    @SerializedName("eg")
    private List<String> viewList;

    @SerializedName("eh")
    private List<String> prevViewList;

    /**
     * Nullable, so a missing duration stays null rather than becoming 0.
     */
    @SerializedName("el")
    private Double timeInPage;

    @SerializedName("ea")
    private String inputs;

    /**
     * Boolean wrapper, so the flag can be true, false or absent.
     */
    @SerializedName("fg")
    private Boolean exitFlag;

    /**
     * Every argument may be null and is stored as given; nothing is validated or copied here.
     */
    ObsalioEventScreenClose(@Nullable String pageId, @Nullable String prevPageId, @Nullable List<String> viewList,
                            @Nullable List<String> prevViewList, @Nullable Double timeInPage, @Nullable String inputs,
                            @Nullable Boolean exitFlag) {
        super();

        this.pageId = pageId;
        this.prevPageId = prevPageId;
        this.viewList = viewList;
        this.prevViewList = prevViewList;
        this.timeInPage = timeInPage;
        this.inputs = inputs;
        this.exitFlag = exitFlag;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
