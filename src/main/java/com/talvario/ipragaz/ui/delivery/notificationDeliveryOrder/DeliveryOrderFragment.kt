/*
 * Shows the body of the notification model held by NotificationManager as one line of text, then
 * logs a screen view under a fixed name. The text is read once, when the view is created, so a
 * later change to the notification does not update the shown text.
 */
package com.talvario.ipragaz.ui.delivery.notificationDeliveryOrder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.TextRowBinding
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.managers.notification.NotificationManager

class DeliveryOrderFragment : BaseFragment<TextRowBinding, DeliveryOrderVM>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = TextRowBinding.inflate(inflater, container, attachToRoot)

    private val viewModel:DeliveryOrderVM by viewModels()
    override fun getViewModelClass() = viewModel

    private fun logScreenViews(name: String) = logScreenView(name)


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View) {

        // Falls back to an empty string when there is no notification model or its body is null.
        binding!!.text.text =  NotificationManager.notificationModel?.body ?: ""
        logScreenViews("Siparisin_Teslim_Edildi_Sayfasi")

    }
}
