/*
 * Shows the user's coupons in two vertical lists, active and passive, both fed by one CouponVM.
 * onViewCreated asks the view model to load coupons, attaches the adapters and observes
 * myCouponsView. Each emission replaces both lists, sets the title and hides the passive header
 * when there are no passive coupons. Tapping an active coupon calls sentSmsCode; copying one puts
 * its code on the clipboard and shows a toast.
 */
package com.talvario.ipragaz.ui.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.adapter.coupon.ActiveCouponsAdapter
import com.talvario.ipragaz.ui.coupon.CouponVM
import com.talvario.ipragaz.utility.setupToolbarBackButton
import databinding.MyCouponsBinding
import ui.fragment.RecyclerLayouts.setVerticalLayout
import adapter.PassiveCouponsAdapter
import utils.TextViewUtils

class MyCouponsFragment : HiltScreenFragment<MyCouponsBinding, CouponVM>() {
    companion object {
        const val zero = 0
    }

    /**
     * getViewModelClass returns this same instance, so the base class and this fragment share one
     * view model scoped to the fragment.
     */
    private val couponViewModel: CouponVM by viewModels()

    override fun getViewModelClass(): CouponVM = couponViewModel

    private val activeCouponsAdapter by lazy {
        ActiveCouponsAdapter(
            onClickMyCoupon = { couponViewModel.sentSmsCode(it) },
            onCopyCode = {
                TextViewUtils.copyToClipboard(requireContext(), it.couponCode)

                Toast.makeText(
                    requireActivity(),
                    R.string.copied_clipboard,
                    Toast.LENGTH_LONG,
                ).show()
            },
        )
    }

    private val passiveCouponsAdapter by lazy { PassiveCouponsAdapter() }

    override fun onViewCreated(view: View) {
        setupToolbarBackButton()
        couponViewModel.loadMyCoupons()

        // The non-null assertion throws if the base class has not inflated the binding before this
        // callback.
        binding!!.apply {
            rvActiveCoupons.adapter = activeCouponsAdapter
            rvPassiveCoupons.adapter = passiveCouponsAdapter

            rvActiveCoupons.setVerticalLayout()
            rvPassiveCoupons.setVerticalLayout()

            // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if
            // the fragment lives on.
            couponViewModel.myCouponsView.observe(viewLifecycleOwner) { response ->
                with(response) {
                    activeCouponsAdapter.submitList(activeCoupons)
                    tvTitle.text = title
                    passiveCouponsAdapter.submitList(passiveCoupons)
                    activeCouponsAdapter.notifyDataSetChanged()
                    passiveCouponsAdapter.notifyDataSetChanged()
                    // An empty passiveCoupons list hides the passive section label.
                    tvPassive.visibility =
                        if (passiveCoupons.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): MyCouponsBinding = MyCouponsBinding.inflate(inflater, parent, attachToParent)
}
