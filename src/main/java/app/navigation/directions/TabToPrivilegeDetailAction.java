/*
 * Navigation action from the tab screen to the privilege detail screen carrying a privilegesId
 * string and a screenType, both required. The constructor rejects nulls, so every instance holds
 * both keys with non-null values. getArguments writes them into a Bundle, and equals, hashCode and
 * toString read them back from the map.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.campaign.CampaignsFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToPrivilegeDetailAction implements NavDirections {
    public final HashMap arguments;

    public TabToPrivilegeDetailAction(String str, CampaignsFragment.CampaignScreenType campaignScreenType) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Checked before anything is stored; a null here throws IllegalArgumentException and no
        // instance is returned.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"privilegesId\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("privilegesId", str);
        // Checked after privilegesId is stored, but a throw here still leaves no usable instance.
        if (campaignScreenType == null) {
            throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("screenType", campaignScreenType);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("privilegesId")) {
            bundle.putString("privilegesId", (String) this.arguments.get("privilegesId"));
        }
        if (this.arguments.containsKey("screenType")) {
            CampaignsFragment.CampaignScreenType campaignScreenType = (CampaignsFragment.CampaignScreenType) this.arguments.get("screenType");
            // Because the constructor forbids null, the branch depends only on whether
            // CampaignScreenType is Parcelable or Serializable. A type that is neither throws
            // UnsupportedOperationException each time arguments are requested.
            if (Parcelable.class.isAssignableFrom(CampaignsFragment.CampaignScreenType.class) || campaignScreenType == null) {
                bundle.putParcelable("screenType", (Parcelable) Parcelable.class.cast(campaignScreenType));
            } else if (Serializable.class.isAssignableFrom(CampaignsFragment.CampaignScreenType.class)) {
                bundle.putSerializable("screenType", (Serializable) Serializable.class.cast(campaignScreenType));
            } else {
                throw new UnsupportedOperationException(CampaignsFragment.CampaignScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_privilegeDetailFragment;
    }

    /**
     * Never null for a constructed instance.
     */
    public final String getPrivilegesId() {
        return (String) this.arguments.get("privilegesId");
    }

    public final CampaignsFragment.CampaignScreenType getScreenType() {
        return (CampaignsFragment.CampaignScreenType) this.arguments.get("screenType");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TabToPrivilegeDetailAction.class != obj.getClass()) {
            return false;
        }
        TabToPrivilegeDetailAction tabToPrivilegeDetailAction = (TabToPrivilegeDetailAction) obj;
        // Fields are compared in order, privilegesId then screenType, each by key presence first
        // and then by value.
        if (this.arguments.containsKey("privilegesId") != tabToPrivilegeDetailAction.arguments.containsKey("privilegesId")) {
            return false;
        }
        if (getPrivilegesId() == null ? tabToPrivilegeDetailAction.getPrivilegesId() != null : !getPrivilegesId().equals(tabToPrivilegeDetailAction.getPrivilegesId())) {
            return false;
        }
        if (this.arguments.containsKey("screenType") != tabToPrivilegeDetailAction.arguments.containsKey("screenType")) {
            return false;
        }
        if (getScreenType() == null ? tabToPrivilegeDetailAction.getScreenType() != null : !getScreenType().equals(tabToPrivilegeDetailAction.getScreenType())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the two values in order: ((privilegesId.hashCode() + 31) * 31 +
        // screenType.hashCode()) * 31 + actionId. Both are non-null, so the fallbacks to 0 are not
        // taken for constructed instances.
        return ((((getPrivilegesId() != null ? getPrivilegesId().hashCode() : 0) + 31) * 31) + (getScreenType() != null ? getScreenType().hashCode() : 0)) * 31 + R.id.action_tabFragment_to_privilegeDetailFragment;
    }

    @Override
    public final String toString() {
        // Lists both arguments after the action ID.
        return "ActionTabFragmentToPrivilegeDetailFragment(actionId=" + R.id.action_tabFragment_to_privilegeDetailFragment + "){privilegesId=" + getPrivilegesId() + ", screenType=" + getScreenType() + "}";
    }
}
