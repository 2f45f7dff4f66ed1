/*
 * Builds the navigation request from the delivery screen to the order detail screen, carrying an
 * order id and a screen type as strings. The constructor rejects null for either one and stores
 * both in a map. getArguments, equals, hashCode and toString read that map back, so after
 * construction both keys hold non-null strings.
 */
package navigation.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.ActionHashes;

/**
 * There are no setters, so both arguments are fixed once the constructor returns.
 */
public final class ActionDeliveryFragmentToOrderDetailFragment2 implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionDeliveryFragmentToOrderDetailFragment2(String orderId, String screenType) {
        // orderId is checked first, so when both arguments are null the exception names orderId.
        // If either check fails, no object is created.
        if (orderId != null) {
            this.arguments.put("orderId", orderId);
            if (screenType != null) {
                this.arguments.put("screenType", screenType);
                return;
            }
            throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both checks pass for any object whose map was filled only by the constructor, so the
        // bundle carries both strings.
        if (this.arguments.containsKey("orderId")) {
            bundle.putString("orderId", (String) this.arguments.get("orderId"));
        }
        if (this.arguments.containsKey("screenType")) {
            bundle.putString("screenType", (String) this.arguments.get("screenType"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return 2131361873;
    }

    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public String getScreenType() {
        return (String) this.arguments.get("screenType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionDeliveryFragmentToOrderDetailFragment2.class != obj.getClass()) {
            return false;
        }
        ActionDeliveryFragmentToOrderDetailFragment2 actionDeliveryFragmentToOrderDetailFragment2 = (ActionDeliveryFragmentToOrderDetailFragment2) obj;
        // Presence is compared before the value, as in the other action classes. With both keys
        // set by the constructor, this reduces to comparing the two strings.
        if (this.arguments.containsKey("orderId") != actionDeliveryFragmentToOrderDetailFragment2.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(actionDeliveryFragmentToOrderDetailFragment2.getOrderId()) : actionDeliveryFragmentToOrderDetailFragment2.getOrderId() != null) {
            return false;
        }
        if (this.arguments.containsKey("screenType") != actionDeliveryFragmentToOrderDetailFragment2.arguments.containsKey("screenType")) {
            return false;
        }
        return getScreenType() != null ? getScreenType().equals(actionDeliveryFragmentToOrderDetailFragment2.getScreenType()) : actionDeliveryFragmentToOrderDetailFragment2.getScreenType() == null;
    }

    public int hashCode() {
        // For orderId "a", whose hashCode is 97, the first argument is (97 + 31) * 31 = 3968. The
        // screenType hash and the action id are mixed in by ActionHashes.c.
        return ActionHashes.c(((getOrderId() != null ? getOrderId().hashCode() : 0) + 31) * 31, getScreenType() != null ? getScreenType().hashCode() : 0, 31, 2131361873);
    }

    public String toString() {
        return "ActionDeliveryFragmentToOrderDetailFragment2(actionId=2131361873){orderId=" + getOrderId() + ", screenType=" + getScreenType() + "}";
    }
}
