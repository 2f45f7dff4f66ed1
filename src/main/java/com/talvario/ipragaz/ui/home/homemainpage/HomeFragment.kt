/*
 * Builds the home screen from two parts: a header with basket, notification, orders and address
 * buttons, and a swipeable pager of two or three tabs whose titles come from application settings.
 * Everything is wired inside LiveData observers in onViewCreated, so header clicks use the latest
 * emitted user and the tab set is rebuilt whenever settings emit. Navigation goes through the
 * parent TabFragment's NavController, not this fragment's own. On API 33 and above it also
 * requests the notification permission and reports the outcome to HomeVM. Tab selections flow back
 * to HomeVM through TabSelectedListener.
 */
package com.talvario.ipragaz.ui.home.homemainpage

import app.ui.slider.TabPagerAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import callbacks.HomeTabConfigurator
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.home.homemainpage.HomeBaseFragment
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.domain.model.PermissionModel
import com.talvario.ipragaz.ui.home.homemainpage.atWay.AtWayFragment
import com.talvario.ipragaz.ui.home.homemainpage.athome.AtHomeFragment
import com.talvario.ipragaz.ui.home.homemainpage.specialproducts.SpecialProductsFragment
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.utility.getNavHostParentFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import model.TabItem
import ui.fragment.PermissionRequester

@AndroidEntryPoint
class HomeFragment : HomeBaseFragment<FragmentHomeBinding, HomeVM>() {

    /**
     * Scoped to this fragment by viewModels(). TabSelectedListener also reads it, so it is not
     * private.
     */
    val viewModel: HomeVM by viewModels()

    /**
     * Returns the view model instance itself.
     */
    override fun getViewModelClass() = viewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only inside the settings observer, so reading it before the first settings emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabs: ArrayList<TabItem>

    /**
     * Created once per HomeFragment and reused as pages each time the tab list is rebuilt.
     */
    private val atHomeFragment = AtHomeFragment()
    private val atWayFragment = AtWayFragment()
    private val specialProductsFragment = SpecialProductsFragment()

    /**
     * Lazy, so the requester is built only on first use, which happens only on API 33 and above.
     */
    private val permissionUtility by lazy { PermissionRequester(this) }

    override fun onViewCreated(view: View) {

        // Listeners are reattached on every user emission, so each click checks the user type from
        // the most recent emission.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            (binding as FragmentHomeBinding).header.binding.basketButton.setOnClickListener {
                // Only registered users reach the basket; others go to the login flow through
                // TabFragment.
                if (user.userType == UserType.REGISTERED) {
                    // The destination is navigated from the parent TabFragment's controller, not
                    // this fragment's.
                    val tabFragment = getNavHostParentFragment<TabFragment>()
                    tabFragment.findNavController().navigate(
                        R.id.basketFragment,
                        Bundle(),
                        NavOptions.Builder()
                            .setEnterAnim(2130772020)
                            .setExitAnim(2130772021)
                            .setPopEnterAnim(2130772019)
                            .setPopExitAnim(2130772022)
                            .build()
                    )
                } else {
                    (getNavHostParentFragment<TabFragment>()).navigateReportLoginFragment()
                }
            }
            (binding as FragmentHomeBinding).header.binding.notificationButton.setOnClickListener {
                // Uses the same registered-user gate as the basket button.
                if (user.userType == UserType.REGISTERED) {
                    val tabFragment = getNavHostParentFragment<TabFragment>()
                    tabFragment.findNavController().navigate(
                        R.id.notificationFragment,
                        Bundle(),
                        NavOptions.Builder()
                            .setEnterAnim(2130772020)
                            .setExitAnim(2130772021)
                            .setPopEnterAnim(2130772019)
                            .setPopExitAnim(2130772022)
                            .build()
                    )
                } else {
                    (getNavHostParentFragment<TabFragment>()).navigateReportLoginFragment()
                }
            }
            (binding as FragmentHomeBinding).header.binding.ordersButton.setOnClickListener {
                // There is no user-type check here, so guests can also open orders. Its enter and
                // pop-enter animation pairs are swapped relative to the basket and notification
                // buttons.
                val tabFragment = getNavHostParentFragment<TabFragment>()
                tabFragment.findNavController().navigate(
                    R.id.myOrdersFragment,
                    Bundle(),
                    NavOptions.Builder()
                        .setEnterAnim(2130772019)
                        .setExitAnim(2130772022)
                        .setPopEnterAnim(2130772020)
                        .setPopExitAnim(2130772021)
                        .build()
                )
            }
        }

        // Each settings emission builds a fresh tab list, adapter and mediator. For example, with
        // a blank special-products title, tabs holds only the at-home and at-way pages, at
        // positions 0 and 1.
        viewModel.applicationSettingsData.observe(viewLifecycleOwner) { applicationSetting ->

            tabs = arrayListOf(
                TabItem(applicationSetting.atHomeTitleText, atHomeFragment),
                TabItem(applicationSetting.atWayTitleText, atWayFragment),
            )

            val specialProductTitleText = applicationSetting.specialProductTitleText
            // The third tab appears only when the settings give it a non-empty title.
            if (specialProductTitleText.isNotEmpty()) {
                tabs.add(TabItem(specialProductTitleText, specialProductsFragment))
            }

            // The adapter gets childFragmentManager and the view lifecycle, so page fragments are
            // tied to this fragment's view.
            val pagerAdapter = TabPagerAdapter(tabs, childFragmentManager, viewLifecycleOwner.lifecycle)
            (binding as FragmentHomeBinding).pager.offscreenPageLimit = 1
            (binding as FragmentHomeBinding).pager.adapter = pagerAdapter

            // attach links the TabLayout to the pager after the adapter is set, and
            // HomeTabConfigurator sets up each tab.
            TabLayoutMediator(
                (binding as FragmentHomeBinding).tabLayout,
                (binding as FragmentHomeBinding).pager,
                HomeTabConfigurator(this)
            ).attach()

            (binding as FragmentHomeBinding).tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        }

        // The header's address line opens the profile, where the user's addresses and account are.
        (binding as FragmentHomeBinding).header.binding.address.setOnClickListener { getNavHostParentFragment<TabFragment>().findNavController().navigate(R.id.action_tabFragment_to_profileFragment) }

        viewModel.addressTextData.observe(viewLifecycleOwner) { address ->
            (binding as FragmentHomeBinding).header.setAddressLine(address)
        }

        // Picks one of two notification icons depending on whether unread notifications exist.
        viewModel.unreadNotificationStatusData.observe(viewLifecycleOwner) { hasUnread ->

            if (hasUnread) {
                (binding as FragmentHomeBinding).header.binding.notificationButton.setImageResource(2131231070)
            } else {
                (binding as FragmentHomeBinding).header.binding.notificationButton.setImageResource(2131231086)
            }
        }

        // Asks the view model to recompute unread status; the observer above swaps the icon when
        // the value arrives.
        viewModel.updateUnreadNotificationStatus()

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionUtility.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {
                // The grant state is re-read from the context instead of taken from the callback,
                // so the result reflects the permission as it stands now.
                val granted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

                if (granted) {
                    // On grant, true is sent together with a fixed PermissionModel.
                    viewModel.notificationPermission(
                        true,
                        PermissionModel(0, null, "Bildirim", false, null, null, null)
                    )
                } else {
                    // On denial, no model is sent.
                    viewModel.notificationPermission(false, null)
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeBinding {
        // onViewCreated casts binding to FragmentHomeBinding, so the type inflated here must
        // match.
        return FragmentHomeBinding.inflate(inflater, parent, attachToParent)
    }
}
