/*
 * Navigation directions from the station tab to the campaigns screen, carrying one campaignId
 * string. getArguments copies the id into a Bundle, and getActionId names the navigation action to
 * run.
 */
package com.talvario.ipragaz.ui.stations.tab;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class StationTabToCampaignsAction implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * The id is always stored, null included, so the key is present in every instance.
     */
    public StationTabToCampaignsAction(String str) {
        this.arguments.put("campaignId", str);
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // True for every instance built by the constructor; a null id is written to the bundle as
        // a null string value.
        if (this.arguments.containsKey("campaignId")) {
            bundle.putString("campaignId", (String) this.arguments.get("campaignId"));
        }
        return bundle;
    }

    public int getActionId() {
        // A fixed id, so it is the same for every instance whatever the campaignId.
        return R.id.action_stationTabFragment_to_campaignsFragment;
    }

    public String getCampaignId() {
        return (String) this.arguments.get("campaignId");
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StationTabToCampaignsAction stationTabToCampaignsAction = (StationTabToCampaignsAction) obj;
        if (this.arguments.containsKey("campaignId") != stationTabToCampaignsAction.arguments.containsKey("campaignId")) {
            return false;
        }
        // Two actions are equal when they hold equal campaignIds or both hold null.
        if (getCampaignId() == null ? stationTabToCampaignsAction.getCampaignId() != null : !getCampaignId().equals(stationTabToCampaignsAction.getCampaignId())) {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null campaignId gives (31 + 0) * 31 = 961 plus the action id. A non-null one adds its
        // hash times 31.
        return ((31 + (getCampaignId() != null ? getCampaignId().hashCode() : 0)) * 31) + R.id.action_stationTabFragment_to_campaignsFragment;
    }

    public String toString() {
        return "ActionStationTabFragmentToCampaignsFragment(actionId=" + R.id.action_stationTabFragment_to_campaignsFragment + "){campaignId=" + getCampaignId() + "}";
    }
}
