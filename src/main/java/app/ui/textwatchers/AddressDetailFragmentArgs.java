/*
 * Reads the navigation arguments for the address detail screen out of a Bundle. fromBundle
 * requires an "addressType" entry holding a non-null AddressModel, stores it in a map, and
 * getAddressType later returns it. Equality and hashing depend only on that stored model.
 */
package app.ui.textwatchers;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.ui.profile.address.model.AddressModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class AddressDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static AddressDetailFragmentArgs fromBundle(Bundle bundle) {
        AddressDetailFragmentArgs __result = new AddressDetailFragmentArgs();
        // Sets the class loader before any read, so that the Bundle can unparcel this app's
        // AddressModel class rather than failing to load it.
        bundle.setClassLoader(AddressDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addressType")) {
            // Checks the class type, not the value: AddressModel must be Parcelable or
            // Serializable for the stored entry to be read back.
            if (Parcelable.class.isAssignableFrom(AddressModel.class) || Serializable.class.isAssignableFrom(AddressModel.class)) {
                AddressModel addressType =  (AddressModel) bundle.get("addressType");
                if (addressType == null) {
                    // A key that is present but holds null is rejected here, while a missing key
                    // falls through to the outer else with a different message.
                    throw new IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("addressType", addressType);
            } else {
                throw new UnsupportedOperationException(AddressModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    
    @SuppressWarnings("unchecked")
    public AddressModel getAddressType() {
        return (AddressModel) arguments.get("addressType");
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressDetailFragmentArgs that = (AddressDetailFragmentArgs) object;
        if (arguments.containsKey("addressType") != that.arguments.containsKey("addressType")) {
            return false;
        }
        if (getAddressType() != null ? !getAddressType().equals(that.getAddressType()) : that.getAddressType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null model the result is 31*1+0 = 31.
        result = 31 * result + (getAddressType() != null ? getAddressType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddressDetailFragmentArgs{addressType=" + getAddressType() + "}";
    }
}
