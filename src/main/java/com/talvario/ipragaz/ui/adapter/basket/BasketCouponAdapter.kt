/*
 * Lists basket coupons in a RecyclerView, where each row lets the user add, remove or open a
 * coupon. The adapter keeps three callbacks from its constructor and hands them to the holder on
 * each bind. The holder shows either the add or the remove action, based on the coupon's isAdded
 * flag. ListAdapter handles updates, comparing items with CouponDiffCallback.
 */
package com.talvario.ipragaz.ui.adapter.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.CouponItemBinding
import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.utility.setOnSafeClickListener
import util.BooleanUtils

class BasketCouponAdapter(
    private val onClickCoupon: (Coupon) -> Unit,
    private val onRemoveCoupon: (Coupon) -> Unit,
    private val onAddCoupon: (Coupon) -> Unit
) : ListAdapter<Coupon, RecyclerView.ViewHolder>(
    CouponDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates BasketCouponViewHolder.
        val viewHolder = holder as BasketCouponViewHolder

        viewHolder.onBind(
            item = item,
            onClickCoupon = onClickCoupon,
            onRemoveCoupon = onRemoveCoupon,
            onAddCoupon = onAddCoupon
        )
    }

    class BasketCouponViewHolder(
        val binding: CouponItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            item: Coupon,
            onClickCoupon: (Coupon) -> Unit,
            onRemoveCoupon: (Coupon) -> Unit,
            onAddCoupon: (Coupon) -> Unit
        ) {
            with(binding) {
                tvPromotionTitle.text = item.couponTitle

                tvPromotionDescription.text = item.couponDetail

                // When the check is true only the remove action shows, otherwise only the add
                // action, so each row shows exactly one of the two.
                if (BooleanUtils.isTrue(item.isAdded)) {
                    tvAdd.visibility = View.GONE
                    tvRemove.visibility = View.VISIBLE
                } else {
                    tvAdd.visibility = View.VISIBLE
                    tvRemove.visibility = View.GONE
                }
                // Both listeners are set on every bind, whichever action is visible, so a row
                // whose isAdded changes between binds needs no extra wiring.
                tvAdd.setOnSafeClickListener { onAddCoupon.invoke(item) }
                tvRemove.setOnSafeClickListener { onRemoveCoupon.invoke(item) }

                tvPromotionDetail.setOnSafeClickListener {
                    onClickCoupon.invoke(item)
                }
            }
        }
    }

    /**
     * Full Coupon equality decides both identity and contents, so a coupon whose compared fields
     * differ counts as a different item.
     */
    class CouponDiffCallback : DiffUtil.ItemCallback<Coupon>() {
        override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            return oldItem == newItem
        }
    }
}
