/*
 * Navigation action from the tab screen to the campaigns screen that stores its arguments in a map
 * and turns them into a Bundle on request. The constructor stores campaignId, and setScreenType
 * can add screenType. getArguments falls back to CAMPAIGNS when no screen type was set, while
 * equals, hashCode and toString read the map directly.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.campaign.CampaignsFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToCampaignsAction implements NavDirections {
    /**
     * Raw argument values keyed by argument name; in equals, a key present with a null value
     * differs from an absent key.
     */
    public final HashMap arguments = new HashMap();
    /**
     * There is no null check, so a null campaignId is stored and later written to the Bundle as
     * null.
     */
    public TabToCampaignsAction(String str) {
        this.arguments.put("campaignId", str);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public final TabToCampaignsAction setScreenType(CampaignsFragment.CampaignScreenType screenType) {
        this.arguments.put("screenType", screenType);
        return this;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("screenType")) {
            CampaignsFragment.CampaignScreenType campaignScreenType = (CampaignsFragment.CampaignScreenType) this.arguments.get("screenType");
            // Parcelable is tested on the class, not the value; a null value also takes this
            // branch and is written as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(CampaignsFragment.CampaignScreenType.class) || campaignScreenType == null) {
                bundle.putParcelable("screenType", (Parcelable) Parcelable.class.cast(campaignScreenType));
            } else {
                if (!Serializable.class.isAssignableFrom(CampaignsFragment.CampaignScreenType.class)) {
                    throw new UnsupportedOperationException(CampaignsFragment.CampaignScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("screenType", (Serializable) Serializable.class.cast(campaignScreenType));
            }
        } else {
            // With no screenType set, the Bundle still carries CAMPAIGNS, although getScreenType
            // returns null.
            bundle.putSerializable("screenType", CampaignsFragment.CampaignScreenType.CAMPAIGNS);
        }
        if (this.arguments.containsKey("campaignId")) {
            bundle.putString("campaignId", (String) this.arguments.get("campaignId"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_campaignsFragment;
    }

    public final String getCampaignId() {
        return (String) this.arguments.get("campaignId");
    }

    public final CampaignsFragment.CampaignScreenType getScreenType() {
        return (CampaignsFragment.CampaignScreenType) this.arguments.get("screenType");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TabToCampaignsAction.class != obj.getClass()) {
            return false;
        }
        TabToCampaignsAction tabToCampaignsAction = (TabToCampaignsAction) obj;
        // Key presence is compared first, so an action with screenType set to null is not equal to
        // one where it was never set.
        if (this.arguments.containsKey("screenType") != tabToCampaignsAction.arguments.containsKey("screenType")) {
            return false;
        }
        if (getScreenType() == null ? tabToCampaignsAction.getScreenType() != null : !getScreenType().equals(tabToCampaignsAction.getScreenType())) {
            return false;
        }
        if (this.arguments.containsKey("campaignId") != tabToCampaignsAction.arguments.containsKey("campaignId")) {
            return false;
        }
        if (getCampaignId() == null ? tabToCampaignsAction.getCampaignId() != null : !getCampaignId().equals(tabToCampaignsAction.getCampaignId())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With both values null this is ((0 + 31) * 31 + 0) * 31 + actionId, which is 29791 +
        // actionId. Key presence is ignored, so the two cases above share a hash.
        return ((((getScreenType() != null ? getScreenType().hashCode() : 0) + 31) * 31) + (getCampaignId() != null ? getCampaignId().hashCode() : 0)) * 31 + R.id.action_tabFragment_to_campaignsFragment;
    }

    @Override
    public final String toString() {
        return "ActionTabFragmentToCampaignsFragment(actionId=" + R.id.action_tabFragment_to_campaignsFragment + "){screenType=" + getScreenType() + ", campaignId=" + getCampaignId() + "}";
    }
}
