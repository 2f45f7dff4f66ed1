/*
 * Shows the user's coupons in a vertical list and switches between the list panel and an empty
 * panel as the view model's coupon list changes. Tapping a row opens that coupon's campaigns with
 * a fade, while the row's remove and add actions and the typed-code button send a mobile code to
 * the view model. When the view model reports an applied coupon, the fragment navigates back up.
 */
package com.talvario.ipragaz.ui.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import util.isTrue
import databinding.FragmentCouponBinding
import coupon.CouponToCampaignsAction
import coupon.InjectableFragment
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.ui.adapter.basket.BasketCouponAdapter as CouponAdapter
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import ui.fragment.RecyclerLayouts

class CouponFragment : InjectableFragment<FragmentCouponBinding, CouponVM>() {
    /**
     * Returns the fragment-scoped view model instance from viewModels(), not a class object.
     */
    override fun getViewModelClass(): CouponVM {
        return viewModelLazy
    }

    companion object {
        const val  DEFAULT_VALUE = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCouponBinding {
        return FragmentCouponBinding.inflate(inflater, container, attachToRoot)
    }

    private val viewModelLazy by viewModels<CouponVM>()

    /**
     * The adapter is built on first use. Rows pass mobileCode as text to the view model, but
     * navigation uses couponId.
     */
    private val adapterLazy: CouponAdapter by lazy {
        CouponAdapter(
            onClickCoupon = { coupon ->
                navigateWithFadeAnimation(
                    CouponToCampaignsAction(
                        coupon.couponId.toString()
                    ),
                    null
                )
            },
            onRemoveCoupon = { coupon ->
                viewModelLazy.deleteCoupon(coupon.mobileCode.toString())
            },
            onAddCoupon = { coupon ->
                viewModelLazy.applyCoupon(coupon.mobileCode.toString())
            }
        )
    }

    override fun onViewCreated(view: View) {
        // This throws if the binding is null, so it relies on the base class having inflated it
        // before this call.
        val binding = binding!!
        with(binding.rvCoupons) {
            adapter = adapterLazy
        }
        RecyclerLayouts.setVerticalLayout(binding.rvCoupons)

        viewModelLazy.couponsView.observe(viewLifecycleOwner) { newList ->

            val hasCoupons = newList!!.isNotEmpty()

            with(binding) {
                if (hasCoupons) {
                    clCoupons.visibility = View.VISIBLE
                    clEmpty.visibility = View.GONE
                } else {
                    clEmpty.visibility = View.VISIBLE
                    clCoupons.visibility = View.GONE
                }
            }
            adapterLazy.submitList(newList)
        }
        setupToolbarBackButton()

        BaseFragment.trackScreen("Kuponlarim_Sayfasi")

        with(binding) {
            btnUseCoupon.setOnSafeClickListener {
                viewModelLazy.applyCoupon(etCoupon.getText())
            }
        }
        // Only a true value navigates up; a false or null value keeps the user on this screen.
        viewModelLazy.couponAppliedView.observe(viewLifecycleOwner) { applied ->
            if (applied.isTrue()) {
                NavigationHelper.findNavController(this).navigateUp()
            }
        }

    }
}
