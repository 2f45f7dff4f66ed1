/*
 * Sends the user to the system settings screen for this app, built from the fragment's own package
 * name.
 */
package adapters

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens the system's page of this app, where notifications are allowed; the screen asking for
 * them (kind 1: the point code screen) re-reads the permission when it resumes.
 */
class SettingsClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // requireContext throws if the fragment is no longer attached when the click arrives.
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.startActivity(intent)
    }
}
