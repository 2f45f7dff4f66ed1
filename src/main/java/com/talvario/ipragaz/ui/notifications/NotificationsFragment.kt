/*
 * Shows the user's notifications as a list and keeps it in step with the view model. The fragment
 * observes the view model's notifications and swaps between an empty-state image and text and the
 * RecyclerView, then hands each list to the adapter. Row buttons either ask the view model to
 * delete that notification or navigate to the campaigns screen with its campaignId. A successful
 * delete triggers a delayed clear and reload, which emits a fresh list to the same observer.
 */
package com.talvario.ipragaz.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.NotificationsBinding
import app.ui.notifications.BaseNotificationsFragment
import app.ui.notifications.ActionNotificationsFragmentToCampaignsFragment as CampaignsFragmentArgs
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.ui.adapter.notification.NotificationsAdapter
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.fragment.RecyclerLayouts.setVerticalLayout

class NotificationsFragment: BaseNotificationsFragment<NotificationsBinding, NotificationsVM>() {

    val viewModel: NotificationsVM by viewModels()

    override fun getViewModelClass() = viewModel

    /**
     * Lazy because requireContext() needs an attached fragment; first use happens inside
     * onViewCreated.
     */
    private val notificationAdapter by lazy {
        NotificationsAdapter(
            requireContext(),
            onUnderButtonClick = {
                viewModel.deleteNotification(it)
            },
            onClickButton = {
                navigateWithFadeAnimation(this, CampaignsFragmentArgs(it.campaignId), null)
            }
        )
    }

    override fun onViewCreated(view: View) {
        BaseFragment.logScreenView("Bildirimlerim_Sayfasi")

        setupToolbarBackButton(this)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, not the
        // fragment.
        viewModel.notifications.observe(viewLifecycleOwner) { list ->
            val notificationsBinding = binding!! as NotificationsBinding
            // An empty list shows only the empty-state views; any item shows only the list.
            if(list.isEmpty()){
                notificationsBinding.ivEmpty.visibility = View.VISIBLE
                notificationsBinding.tvEmpty.visibility = View.VISIBLE
                notificationsBinding.rv.visibility = View.GONE
            } else {
                notificationsBinding.ivEmpty.visibility = View.GONE
                notificationsBinding.tvEmpty.visibility = View.GONE
                notificationsBinding.rv.visibility = View.VISIBLE
            }
            val clickIndex = NO_ID
            // Items are replaced before refresh so the redraw sees the new list.
            notificationAdapter.updateItems(list)
            notificationAdapter.refresh()
        }

        (binding!! as NotificationsBinding).rv.apply {
            setVerticalLayout()
            adapter = notificationAdapter
        }

        // deleteSuccess hands each value on once, so a new observer does not reload again.
        viewModel.deleteSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                // Give the delete time to settle before reloading the list
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view's lifecycle scope, so leaving the screen during the wait
                    // cancels the reload.
                    delay(500)
                    // Clearing first means the reload starts from an empty list rather than adding
                    // to stale entries.
                    viewModel.clearNotifications()
                    viewModel.getNotifications()
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): NotificationsBinding {
        return NotificationsBinding.inflate(inflater, container, attachToParent)
    }

    companion object {
        const val NO_ID = 0
    }
}
