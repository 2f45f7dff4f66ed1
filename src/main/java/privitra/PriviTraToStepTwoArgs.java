/*
 * Navigation action to the step-two point-spend screen that carries two arguments, screenType and
 * plateNumber, kept in a HashMap. getArguments turns the map into a Bundle for the navigation
 * library, choosing Parcelable or Serializable storage for screenType. equals, hashCode and
 * toString work from the same two map entries plus the fixed action id.
 */
package privitra;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.features.user.domain.model.PointType;

import java.io.Serializable;
import java.util.HashMap;

import util.ActionHashes;

public final class PriviTraToStepTwoArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PriviTraToStepTwoArgs(PointType screenType, String plateNumber) {
        // screenType is stored even when null, whereas a null plateNumber is rejected, so both
        // keys are present on every constructed instance.
        arguments.put("screenType", screenType);
        if (plateNumber == null) {
            throw new IllegalArgumentException("Argument \"plateNumber\" is marked as non-null but was passed a null value.");
        }
        arguments.put("plateNumber", plateNumber);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle2 = new Bundle();
        HashMap hashMap = arguments;
        if (hashMap.containsKey("screenType")) {
            PointType pointType = (PointType) hashMap.get("screenType");
            // A null screenType takes this branch and is stored as a null Parcelable. An enum
            // PointType that is not Parcelable falls to the Serializable branch, since enums are
            // Serializable.
            if (Parcelable.class.isAssignableFrom(PointType.class) || pointType == null) {
                bundle2.putParcelable("screenType", (Parcelable) Parcelable.class.cast(pointType));
            } else if (Serializable.class.isAssignableFrom(PointType.class)) {
                bundle2.putSerializable("screenType", (Serializable) Serializable.class.cast(pointType));
            } else {
                // Reached only if PointType is neither Parcelable nor Serializable, which aborts
                // building the Bundle.
                throw new UnsupportedOperationException(PointType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (hashMap.containsKey("plateNumber")) {
            bundle2.putString("plateNumber", (String) hashMap.get("plateNumber"));
        }
        return bundle2;
    }

    @Override
    public final int getActionId() {
        return R.id.action_priviTraFragment_to_pointSpendStepTwoFragment2;
    }

    public final String getPlateNumber() {
        return (String) arguments.get("plateNumber");
    }

    public final PointType getScreenType() {
        return (PointType) arguments.get("screenType");
    }

    @Override
    public final boolean equals(Object obj) {
        String plateNumber;
        String plateNumber2;
        if (this == obj) {
            return true;
        }
        // Compares runtime classes exactly rather than using instanceof.
        if (obj != null && PriviTraToStepTwoArgs.class == obj.getClass()) {
            PriviTraToStepTwoArgs priviTraToStepTwoArgs = (PriviTraToStepTwoArgs) obj;
            if (arguments.containsKey("screenType") != priviTraToStepTwoArgs.arguments.containsKey("screenType")) {
                return false;
            }
            if (getScreenType() == null ? priviTraToStepTwoArgs.getScreenType() != null : !getScreenType().equals(priviTraToStepTwoArgs.getScreenType())) {
                return false;
            }
            if (arguments.containsKey("plateNumber") != priviTraToStepTwoArgs.arguments.containsKey("plateNumber")) {
                return false;
            }
            // Two null plate numbers count as equal; otherwise the strings are compared with
            // equals after the branch.
            if (getPlateNumber() != null) {
                plateNumber = getPlateNumber();
                plateNumber2 = priviTraToStepTwoArgs.getPlateNumber();
            } else if (priviTraToStepTwoArgs.getPlateNumber() == null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return plateNumber.equals(plateNumber2);
    }

    @Override
    public final int hashCode() {
        // A null screenType contributes 0, so the first argument becomes (0 + 31) * 31 = 961. The
        // plate hash, 31 and the action id are then passed along to ActionHashes.combine.
        return ActionHashes.combine(((getScreenType() != null ? getScreenType().hashCode() : 0) + 31) * 31, getPlateNumber() != null ? getPlateNumber().hashCode() : 0, 31, R.id.action_priviTraFragment_to_pointSpendStepTwoFragment2);
    }

    @Override
    public final String toString() {
        // The output has the form
        // ActionPriviTraFragmentToPointSpendStepTwoFragment2(actionId=<id>){screenType=OTOGAZ,
        // plateNumber=<plate>}, where a missing value prints as null.
        return "ActionPriviTraFragmentToPointSpendStepTwoFragment2(actionId=" + getActionId() + "){screenType=" + getScreenType() + ", plateNumber=" + getPlateNumber() + "}";
    }
}
