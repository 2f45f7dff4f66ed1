/*
 * Shows the coupon title and list and pushes the items into the coupon adapter, then forces a full
 * redraw; an empty list hides both views and leaves the adapter's old items in place.
 */
package com.talvario.ipragaz.ui.delivery

import android.view.View
import com.talvario.ipragaz.features.basket.domain.model.Campaign

/**
 * Handles coupon list updates.
 */
class ObserveCouponsHandler(private val fragment: DeliveryFragment) :
    (List<Campaign>) -> Unit {

    override fun invoke(value: List<Campaign>) {
        if (value.isNotEmpty()) {
            fragment.binding!!.rvCoupons.visibility = View.VISIBLE
            fragment.binding!!.tvCoupon.visibility = View.VISIBLE
            fragment.couponAdapter.submitList(value)
            fragment.couponAdapter.notifyDataSetChanged()
        } else {
            fragment.binding!!.tvCoupon.visibility = View.GONE
            fragment.binding!!.rvCoupons.visibility = View.GONE
        }
    }
}
