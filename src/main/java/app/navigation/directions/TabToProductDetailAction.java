/*
 * Navigation action from the tab screen to the product detail screen carrying one required
 * productId string, stored in a map and copied into a Bundle by getArguments.
 */
package app.navigation.directions;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToProductDetailAction implements NavDirections {
    public final HashMap arguments;

    public TabToProductDetailAction(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null productId throws IllegalArgumentException, so every instance holds a non-null ID.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("productId", str);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Always true, since the constructor puts the key.
        if (this.arguments.containsKey("productId")) {
            bundle.putString("productId", (String) this.arguments.get("productId"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_productDetailFragment;
    }

    public final String getProductId() {
        return (String) this.arguments.get("productId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another TabToProductDetailAction can be equal.
        if (obj == null || TabToProductDetailAction.class != obj.getClass()) {
            return false;
        }
        TabToProductDetailAction tabToProductDetailAction = (TabToProductDetailAction) obj;
        if (this.arguments.containsKey("productId") != tabToProductDetailAction.arguments.containsKey("productId")) {
            return false;
        }
        // Equal only when the product IDs match by String.equals.
        if (getProductId() == null ? tabToProductDetailAction.getProductId() == null : getProductId().equals(tabToProductDetailAction.getProductId())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals (31 + productId.hashCode()) * 31 + actionId; the 0 for null is never used for a
        // constructed instance.
        return ((31 + (getProductId() != null ? getProductId().hashCode() : 0)) * 31) + R.id.action_tabFragment_to_productDetailFragment;
    }

    @Override
    public final String toString() {
        // Shows the action ID and the product ID.
        return "ActionTabFragmentToProductDetailFragment(actionId=" + R.id.action_tabFragment_to_productDetailFragment + "){productId=" + getProductId() + "}";
    }
}
