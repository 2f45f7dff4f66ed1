/*
 * Navigation directions with a fixed action id. Each read of arguments builds a new Bundle holding
 * the benefit code under howToTakeBenefitsCode.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R

/**
 * To the how-to-take-the-benefit screen with the benefit's code, from wherever the global action
 * is reachable.
 */
data class HowToUseArgs(val howToTakeBenefitsCode: String) : NavDirections {
    override val actionId: Int = R.id.action_global_how_to_use

    override val arguments: Bundle
        get() = Bundle().apply { putString("howToTakeBenefitsCode", howToTakeBenefitsCode) }
}
