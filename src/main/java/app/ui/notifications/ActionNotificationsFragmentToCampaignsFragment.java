/*
 * Describes the navigation action from the notifications screen to the campaigns screen, carrying
 * one campaign id. The id lives in the arguments map, is read back by getCampaignId, and is copied
 * into a Bundle under the same key when arguments are requested. equals compares key presence and
 * id, while hashCode and toString combine the id with the fixed action id.
 */
package app.ui.notifications;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionNotificationsFragmentToCampaignsFragment implements NavDirections {
  public final HashMap<String, Object> arguments = new HashMap<>();

  /**
   * A null campaignId is still stored, so the key is present and getArguments puts a null string
   * into the Bundle.
   */
  public ActionNotificationsFragmentToCampaignsFragment(String campaignId) {
    arguments.put("campaignId", campaignId);
  }

  @SuppressWarnings("unchecked")
  public String getCampaignId() {
    return (String) arguments.get("campaignId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // The constructor always adds the key, so this only matters if the public map is changed
    // afterwards.
    if (arguments.containsKey("campaignId")) {
      String campaignId = (String) arguments.get("campaignId");
      result.putString("campaignId", campaignId);
    }
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_notificationsFragment_to_campaignsFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionNotificationsFragmentToCampaignsFragment that = (ActionNotificationsFragmentToCampaignsFragment) object;
    if (arguments.containsKey("campaignId") != that.arguments.containsKey("campaignId")) {
      return false;
    }
    // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one.
    if (getCampaignId() != null ? !getCampaignId().equals(that.getCampaignId()) : that.getCampaignId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a null id this step gives 31 * 1 + 0 = 31, and the next gives 31 * 31 plus the
    // action id.
    result = 31 * result + (getCampaignId() != null ? getCampaignId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionNotificationsFragmentToCampaignsFragment(actionId=" + getActionId() + "){"
        + "campaignId=" + getCampaignId()
        + "}";
  }
}
