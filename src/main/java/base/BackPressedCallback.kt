/*
 * Replaces the default back step with a navigation; the callback is enabled from construction and
 * acts only once it is registered with an OnBackPressedDispatcher.
 */
package base

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.talvario.ipragaz.R

/**
 * Back on the order detail shown right after checkout: goes on to the products screen, as the
 * screen's close icon does, and drops the checkout from the back stack.
 */
class BackPressedCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().navigate(R.id.products, bundleOf(), navOptions {
            // Inclusive pops the payment detail destination itself, with everything above it,
            // before products is pushed.
            popUpTo(R.id.delivery_payment_detail_fragment) { inclusive = true }
        })
    }
}
