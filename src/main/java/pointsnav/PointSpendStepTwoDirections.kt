/*
 * Directions with a fixed action id and no arguments. Each read of arguments gives a new, empty
 * Bundle, so this step passes nothing to the settings screen.
 */
package pointsnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R

/**
 * From the point code screen to the app's settings, where the notification consent that brings
 * the spend's result is given.
 */
class PointSpendStepTwoDirections : NavDirections {
    override val actionId: Int = R.id.action_pointSpendStepTwoFragment2_to_settingsFragment

    override val arguments: Bundle
        get() = Bundle()
}
