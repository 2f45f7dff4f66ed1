package com.talvario.ipragaz.ui.delivery

import android.view.View

/**
 * Handles coupon list updates.
 */
class ObserveCouponsHandler(private val fragment: DeliveryFragment) :
    (List<Any>) -> Unit {

    override fun invoke(value: List<Any>) {
        if (value.isNotEmpty()) {
            fragment.binding.rvCoupons.visibility = View.VISIBLE
            fragment.binding.tvCoupon.visibility = View.VISIBLE
            fragment.couponAdapter.value.submitList(value)
            // Forces a full redraw after submitList, even if the list compares equal.
            fragment.couponAdapter.value.notifyDataSetChanged()
        } else {
            fragment.binding.tvCoupon.visibility = View.GONE
            fragment.binding.rvCoupons.visibility = View.GONE
        }
    }
}
