/*
 * Handles the result of a call-phone permission request for one order. It ignores the result it
 * receives and checks the CALL_PHONE permission again itself: when granted, it starts a direct
 * call to the order's phone number, and otherwise it shows an info dialog whose button opens this
 * app's system settings page, where the permission can be turned on.
 */
package com.talvario.ipragaz.ui.orderdetail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.talvario.ipragaz.R
import com.talvario.ipragaz.utility.showInfoDialog
import dialog.DialogContent
import ui.fragment.PermissionRequester
import app.order.model.Order

internal class PermissionCallPhoneListener(
    val fragment: OrderDetailFragment,
    val order: Order,
) : (PermissionRequester.PermissionResult) -> Unit {
    override fun invoke(result: PermissionRequester.PermissionResult) {
        when {
            // Because the check is made at the time of the call, a permission granted earlier also
            // leads straight to the call.
            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CALL_PHONE) ==
                    PackageManager.PERMISSION_GRANTED -> fragment.startActivity(
                    Intent(Intent.ACTION_CALL).apply {
                        data = Uri.parse("tel:${order.currentOrderInfoPhone}")
                    }
                )

            else -> fragment.showInfoDialog(
                content = DialogContent.Info(
                    true,
                    "Uyarı",
                    fragment.getString(R.string.dialog_content_open_permission_settings),
                    fragment.getString(R.string.dismiss),
                ) {
                    // The settings page opened is the one for the host activity's package.
                    fragment.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", fragment.requireActivity().packageName, null)
                        )
                    )
                }
            )
        }
    }
}
