// Stand-in for the Obsalio push SDK's link event: the campaign and source of a tracked link that opened the app.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

public final class NMLinkTrackEvent extends ObsalioEvent {
    @SerializedName("campaignId")
    private String campaignId;
    @SerializedName("campaignName")
    private String campaignName;
    @SerializedName("source")
    private String source;
    @SerializedName("medium")
    private String medium;

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    @Override
    protected String eventCode() {
        return "n:lt";
    }
}
