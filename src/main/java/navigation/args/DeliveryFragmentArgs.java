/*
 * Reads the delivery screen's required deliveryModel argument from a Bundle and exposes it through
 * a getter. fromBundle sets the class loader, requires the key, checks the model's type and
 * rejects null, then stores the model in a map. The getter, equals, hashCode and toString all read
 * that map.
 */
package navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.features.basket.domain.model.DeliveryModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * fromBundle fills the map. An instance made with the implicit constructor has no deliveryModel,
 * and its getter returns null.
 */
public final class DeliveryFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static DeliveryFragmentArgs fromBundle(Bundle bundle) {
        DeliveryFragmentArgs deliveryModel = new DeliveryFragmentArgs();
        // The bundle needs this class's loader to rebuild a DeliveryModel from its stored form.
        // Without it, reading the value can fail to find the class.
        bundle.setClassLoader(DeliveryFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null both throw IllegalArgumentException, each with its
        // own message, so invalid input never yields empty args.
        if (!bundle.containsKey("deliveryModel")) {
            throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || Serializable.class.isAssignableFrom(DeliveryModel.class)) {
            // bundle.get returns Object, so a stored value of some other type fails here with a
            // ClassCastException.
            DeliveryModel deliveryModel2 = (DeliveryModel) bundle.get("deliveryModel");
            if (deliveryModel2 != null) {
                deliveryModel.arguments.put("deliveryModel", deliveryModel2);
                return deliveryModel;
            }
            throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public DeliveryModel getDeliveryModel() {
        return (DeliveryModel) this.arguments.get("deliveryModel");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeliveryFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DeliveryFragmentArgs deliveryFragmentArgs = (DeliveryFragmentArgs) obj;
        if (this.arguments.containsKey("deliveryModel") != deliveryFragmentArgs.arguments.containsKey("deliveryModel")) {
            return false;
        }
        return getDeliveryModel() != null ? getDeliveryModel().equals(deliveryFragmentArgs.getDeliveryModel()) : deliveryFragmentArgs.getDeliveryModel() == null;
    }

    public int hashCode() {
        // There is no action id to mix in, so the hash is 31 plus the model's hash, and exactly 31
        // when the model is null.
        return 31 + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
    }

    public String toString() {
        return "DeliveryFragmentArgs{deliveryModel=" + getDeliveryModel() + "}";
    }
}
