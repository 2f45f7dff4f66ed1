/*
 * Builds the navigation request from the delivery screen to the campaigns screen. The constructor
 * and setScreenType fill a map keyed by argument name. getArguments copies that map into a Bundle
 * when the navigation runs, while equals, hashCode and toString read the same map, so whether a
 * key is present matters as much as its value.
 */
package navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.ui.campaign.CampaignsFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.ActionHashes;

/**
 * Navigation action carrying campaignId and an optional screenType. getActionId() returns its action id.
 */
public final class ActionDeliveryFragmentToCampaignsFragment implements NavDirections {
    /**
     * Maps each argument name to its value. A key can be present with a null value, and
     * getArguments and equals treat that differently from an absent key.
     */
    public final HashMap arguments = new HashMap();

    /**
     * campaignId is stored even when it is null, so this key is present from construction on.
     */
    public ActionDeliveryFragmentToCampaignsFragment(String campaignId) {
        this.arguments.put("campaignId", campaignId);
    }

    @Override
    public Bundle getArguments() {
        CampaignsFragment.CampaignScreenType screenType;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("screenType")) {
            screenType = (CampaignsFragment.CampaignScreenType) this.arguments.get("screenType");
            // A non-null value is written as Parcelable if the type implements it, and otherwise
            // as Serializable. A null value always takes the Parcelable branch, because casting
            // null succeeds for any type.
            if (Parcelable.class.isAssignableFrom(CampaignsFragment.CampaignScreenType.class) || screenType == null) {
                bundle.putParcelable("screenType", (Parcelable) Parcelable.class.cast(screenType));
            } else if (Serializable.class.isAssignableFrom(CampaignsFragment.CampaignScreenType.class)) {
                bundle.putSerializable("screenType", (Serializable) Serializable.class.cast(screenType));
            } else {
                throw new UnsupportedOperationException(CampaignsFragment.CampaignScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // When screenType was never set, the bundle gets the default CAMPAIGNS, so the
            // receiving screen always finds a screenType entry.
            bundle.putSerializable("screenType", CampaignsFragment.CampaignScreenType.CAMPAIGNS);
        }
        // This holds for any object whose map the constructor filled. A null campaignId is written
        // as a null string, not left out.
        if (this.arguments.containsKey("campaignId")) {
            bundle.putString("campaignId", (String) this.arguments.get("campaignId"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return 2131361872;
    }

    /**
     * Returns this so that calls can be chained. Passing null still marks the key as present, so
     * the bundle then carries a null Parcelable instead of the CAMPAIGNS default.
     */
    public ActionDeliveryFragmentToCampaignsFragment setScreenType(CampaignsFragment.CampaignScreenType screenType) {
        this.arguments.put("screenType", screenType);
        return this;
    }

    public String getCampaignId() {
        return (String) this.arguments.get("campaignId");
    }

    /**
     * Returns null when screenType was never put, even though getArguments() sends CAMPAIGNS in that case.
     */
    public CampaignsFragment.CampaignScreenType getScreenType() {
        return (CampaignsFragment.CampaignScreenType) this.arguments.get("screenType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionDeliveryFragmentToCampaignsFragment.class != obj.getClass()) {
            return false;
        }
        ActionDeliveryFragmentToCampaignsFragment actionDeliveryFragmentToCampaignsFragment = (ActionDeliveryFragmentToCampaignsFragment) obj;
        // Key presence is compared before the values. An action whose screenType was set to null
        // therefore differs from one where it was never set, even though both getters return null.
        if (this.arguments.containsKey("screenType") != actionDeliveryFragmentToCampaignsFragment.arguments.containsKey("screenType")) {
            return false;
        }
        if (getScreenType() != null ? !getScreenType().equals(actionDeliveryFragmentToCampaignsFragment.getScreenType()) : actionDeliveryFragmentToCampaignsFragment.getScreenType() != null) {
            return false;
        }
        if (this.arguments.containsKey("campaignId") != actionDeliveryFragmentToCampaignsFragment.arguments.containsKey("campaignId")) {
            return false;
        }
        return getCampaignId() != null ? getCampaignId().equals(actionDeliveryFragmentToCampaignsFragment.getCampaignId()) : actionDeliveryFragmentToCampaignsFragment.getCampaignId() == null;
    }

    public int hashCode() {
        // With a null or unset screenType, the first argument is (0 + 31) * 31 = 961. campaignId's
        // hash and the action id are then combined in ActionHashes.c. An unset and a null
        // screenType hash alike even though equals tells them apart.
        return ActionHashes.c(((getScreenType() != null ? getScreenType().hashCode() : 0) + 31) * 31, getCampaignId() != null ? getCampaignId().hashCode() : 0, 31, 2131361872);
    }

    public String toString() {
        return "ActionDeliveryFragmentToCampaignsFragment(actionId=2131361872){screenType=" + getScreenType() + ", campaignId=" + getCampaignId() + "}";
    }
}
