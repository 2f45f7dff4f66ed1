/*
 * Carries the arguments for one navigation action from the campaigns screen to a privilege detail
 * screen. The constructor stores a non-null privilegesId and screenType in a map, the getters read
 * them back, and getArguments copies them into a Bundle for navigation. Equality, hashing and
 * toString all use both values together with the fixed action id.
 */
package com.talvario.ipragaz.ui.campaign;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.ui.campaign.CampaignsFragment.CampaignScreenType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CampaignsToPrivilegeDetailArgs implements NavDirections {
    /**
     * Keys are "privilegesId" and "screenType"; the getters, getArguments and equals all look
     * values up by these exact strings.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null for either argument throws IllegalArgumentException, so every constructed object
     * holds both keys with non-null values.
     */
    public CampaignsToPrivilegeDetailArgs(String str, CampaignScreenType campaignScreenType) {
        if (str == null) {
            throw new IllegalArgumentException("Argument \"privilegesId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("privilegesId", str);
        if (campaignScreenType == null) {
            throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("screenType", campaignScreenType);
    }

    public String getPrivilegesId() {
        return (String) this.arguments.get("privilegesId");
    }

    public CampaignScreenType getScreenType() {
        return (CampaignScreenType) this.arguments.get("screenType");
    }

    /**
     * Each value is copied only if its key is present; screenType is stored as a Parcelable when
     * its class implements Parcelable, otherwise as a Serializable, and any other type throws
     * UnsupportedOperationException.
     */
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("privilegesId")) {
            bundle.putString("privilegesId", (String) this.arguments.get("privilegesId"));
        }
        if (this.arguments.containsKey("screenType")) {
            CampaignScreenType campaignScreenType = (CampaignScreenType) this.arguments.get("screenType");
            if (Parcelable.class.isAssignableFrom(CampaignScreenType.class) || campaignScreenType == null) {
                bundle.putParcelable("screenType", (Parcelable) Parcelable.class.cast(campaignScreenType));
            } else if (Serializable.class.isAssignableFrom(CampaignScreenType.class)) {
                bundle.putSerializable("screenType", (Serializable) Serializable.class.cast(campaignScreenType));
            } else {
                throw new UnsupportedOperationException(CampaignScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Fixed action id, also mixed into hashCode and printed by toString.
     */
    public int getActionId() {
        return 2131361866;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CampaignsToPrivilegeDetailArgs that = (CampaignsToPrivilegeDetailArgs) object;
        // Key presence is compared before values, so two objects match only if they hold the same
        // keys and equal values, with null equal only to null.
        if (this.arguments.containsKey("privilegesId") != that.arguments.containsKey("privilegesId")) {
            return false;
        }
        if (getPrivilegesId() != null) {
            if (!getPrivilegesId().equals(that.getPrivilegesId())) {
                return false;
            }
        } else if (that.getPrivilegesId() != null) {
            return false;
        }

        if (this.arguments.containsKey("screenType") != that.arguments.containsKey("screenType")) {
            return false;
        }
        if (getScreenType() != null) {
            if (!getScreenType().equals(that.getScreenType())) {
                return false;
            }
        } else if (that.getScreenType() != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Worked example: with both values null the hash is (0 + 31) * 31 = 961, then 961 * 31 =
        // 29791, plus the action id.
        return (((((getPrivilegesId() != null ? getPrivilegesId().hashCode() : 0) + 31) * 31) + (getScreenType() != null ? getScreenType().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionCampaignsFragmentToPrivilegeDetailFragment(actionId=" + getActionId() + "){privilegesId=" + getPrivilegesId() + ", screenType=" + getScreenType() + "}";
    }
}
