/*
 * Wraps the Activity Result multiple-permission request for a fragment. requestPermissions stores
 * the callback and permission list, checks which permissions are still missing, and then either
 * launches the system request or answers at once. The launcher's handler reads those stored
 * values, reports granted and denied sets, and resets them, so only one request should be in
 * flight at a time.
 */
package ui.fragment

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionRequester(val fragment: Fragment) {
    var callback: ((PermissionResult) -> Unit)? = null
    val pendingPermissions = ArrayList<String>()

    /**
     * Registered while the requester is constructed, because the Activity Result API requires
     * registration before the fragment is started.
     */
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsResult ->
        val granted = permissionsResult.filterValues { it }.keys
        val denied = permissionsResult.filterValues { !it }.keys

        val rationaleFlag = pendingPermissions.any {
            fragment.requireActivity().shouldShowRequestPermissionRationale(it)
        }

        when {
            // Every requested permission refused: the denied set is passed on only when no pending
            // permission asks for a rationale, and otherwise it arrives empty.
            denied.isNotEmpty() && denied.size == pendingPermissions.size -> {
                // Kullanıcı tümüne izin vermedi ve hiçbirinde rationale yok
                callback?.invoke(PermissionResult(grantedPermissions = granted, deniedPermissions = denied.filter { !rationaleFlag }.toSet()))
            }

            // With rationale and some permissions granted, a toast shows and the callback
            // still receives both sets.
            rationaleFlag -> {
                // Kullanıcı daha önce "Hayır" dedi
                Toast.makeText(fragment.requireActivity(), "Daha once reddetti", Toast.LENGTH_SHORT).show()
                callback?.invoke(PermissionResult(grantedPermissions = granted, deniedPermissions = denied))
            }

            else -> {
                // Normal geri dönüş
                callback?.invoke(PermissionResult(grantedPermissions = granted, deniedPermissions = denied))
            }
        }
        // Cleared after each result so a later result cannot reach this callback or compare
        // against this list.
        callback = null
        pendingPermissions.clear()
    }

    fun requestPermissions(
        permissions: Array<String>,
        callback: (PermissionResult) -> Unit
    ) {
        this.callback = callback
        pendingPermissions.clear()
        pendingPermissions.addAll(permissions)

        val permissionsToRequest = pendingPermissions.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        val granted = pendingPermissions.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        val rationaleFlag = pendingPermissions.any {
            fragment.requireActivity().shouldShowRequestPermissionRationale(it)
        }

        when {
            // Any permission not yet granted triggers the system request, and the answer comes
            // back through the launcher.
            permissionsToRequest.isNotEmpty() -> {
                // İzin isteyebiliriz
                launcher.launch(permissionsToRequest)
            }

            // Reached only when nothing is missing; it shows a toast without calling the callback,
            // which stays stored.
            rationaleFlag -> {
                // Kullanıcı daha önce reddetmiş
                Toast.makeText(fragment.requireActivity(), "Daha once reddetti", Toast.LENGTH_SHORT).show()
            }

            // Example: two permissions that are both already granted appear in the granted set,
            // with an empty denied set, since nothing was left to request.
            granted.isNotEmpty() && permissions.size == granted.size -> {
                // Hepsi verilmiş
                this.callback?.invoke(PermissionResult(grantedPermissions = granted.toSet(), deniedPermissions = permissionsToRequest.toSet()))
            }

            else -> {
                // İstenen izin yok
                this.callback?.invoke(PermissionResult(emptySet(), emptySet()))
            }
        }
    }

    data class PermissionResult(
        val grantedPermissions: Set<String>,
        val deniedPermissions: Set<String>,
    )
}
