/*
 * Navigation action from the tab screen to the delivery screen carrying one deliveryModel
 * argument, stored in a map and written into a Bundle when navigation asks for arguments.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.features.basket.domain.model.DeliveryModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToDeliveryAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The model is stored without a null check, so the key is always present.
     */
    public TabToDeliveryAction(DeliveryModel deliveryModel) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("deliveryModel", deliveryModel);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("deliveryModel")) {
            DeliveryModel deliveryModel = (DeliveryModel) this.arguments.get("deliveryModel");
            // The choice depends on DeliveryModel's declared type. A null model goes through
            // putParcelable and is stored as null, and a non-null model of a type that is neither
            // Parcelable nor Serializable makes this throw.
            if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
                bundle.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
            } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
                bundle.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
            } else {
                throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_deliveryFragment;
    }

    /**
     * Returns null when the action was constructed with a null model.
     */
    public final DeliveryModel getDeliveryModel() {
        return (DeliveryModel) this.arguments.get("deliveryModel");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TabToDeliveryAction.class != obj.getClass()) {
            return false;
        }
        TabToDeliveryAction tabToDeliveryAction = (TabToDeliveryAction) obj;
        if (this.arguments.containsKey("deliveryModel") != tabToDeliveryAction.arguments.containsKey("deliveryModel")) {
            return false;
        }
        // Two null models compare equal; otherwise DeliveryModel.equals decides.
        if (getDeliveryModel() == null ? tabToDeliveryAction.getDeliveryModel() == null : getDeliveryModel().equals(tabToDeliveryAction.getDeliveryModel())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a null model this is (31 + 0) * 31 + actionId, which is 961 + actionId.
        return ((31 + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0)) * 31) + R.id.action_tabFragment_to_deliveryFragment;
    }

    @Override
    public final String toString() {
        return "ActionTabFragmentToDeliveryFragment(actionId=" + R.id.action_tabFragment_to_deliveryFragment + "){deliveryModel=" + getDeliveryModel() + "}";
    }
}
