/*
 * Navigation directions for the move from the coupon screen to the campaigns screen, carrying one
 * string argument, campaignId. The argument lives in a map. getArguments copies it into a Bundle,
 * and equals, hashCode and toString all derive from the same campaign id and the fixed action id.
 */
package coupon;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.ActionHashes;

public final class CouponToCampaignsAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public CouponToCampaignsAction(String campaignId) {
        // The key is always stored, even for a null id, so containsKey stays true and getArguments
        // then puts a null string into the bundle.
        this.arguments.put("campaignId", campaignId);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Guards against a missing key, so an absent argument is left out of the bundle rather
        // than stored as null.
        if (this.arguments.containsKey("campaignId")) {
            bundle.putString("campaignId", (String) this.arguments.get("campaignId"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_CouponFragment_to_CampaignsFragment;
    }

    public final String getCampaignId() {
        return (String) this.arguments.get("campaignId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CouponToCampaignsAction actionCouponFragmentToCampaignsFragment = (CouponToCampaignsAction) obj;
        // Key presence is compared first: an action holding the key with a null value is not equal
        // to one without the key.
        if (this.arguments.containsKey("campaignId") != actionCouponFragmentToCampaignsFragment.arguments.containsKey("campaignId")) {
            return false;
        }
        // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one.
        if (getCampaignId() == null ? actionCouponFragmentToCampaignsFragment.getCampaignId() == null : getCampaignId().equals(actionCouponFragmentToCampaignsFragment.getCampaignId())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null campaign id contributes 0, which matches equals treating two nulls as equal, so
        // equal actions hash alike.
        return ActionHashes.c(31, getCampaignId() != null ? getCampaignId().hashCode() : 0, 31,
                R.id.action_CouponFragment_to_CampaignsFragment);
    }

    @Override
    public final String toString() {
        return "ActionCouponFragmentToCampaignsFragment(actionId=" + getActionId() + "){campaignId=" + getCampaignId() + "}";
    }
}
