/*
 * Writes and reads the detail screen's id through a Bundle under one key, so toBundle and
 * fromBundle must keep using the same key.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The campaign or privilege a detail screen shows, under the key its openers put it
 * (privilegesId).
 */
data class PrivilegeDetailFragmentArgs(val id: String) : NavArgs {

    fun toBundle() = Bundle().apply { putString("privilegesId", id) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivilegeDetailFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PrivilegeDetailFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with this message instead of building
            // args with a null id.
            val id = requireNotNull(bundle.getString("privilegesId")) { "Argument \"privilegesId\" is missing" }
            return PrivilegeDetailFragmentArgs(id)
        }
    }
}
