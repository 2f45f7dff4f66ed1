/*
 * Shows a list of coupons, each row with its price, title, code, last-use date and thumbnail. The
 * ListAdapter diffs submitted lists with the nested callback, and onBindViewHolder fills a row and
 * wires its clicks to the two constructor lambdas. isSentCode picks which of two labels the row
 * shows.
 */
package com.talvario.ipragaz.ui.adapter.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.ipragaz.utility.setOnSafeClickListener
import app.model.MyCoupon as Coupon
import com.talvario.utility.loadImageWithCache
import databinding.ItemActiveCouponBinding

class ActiveCouponsAdapter(
    private val onClickMyCoupon: (Coupon) -> Unit,
    private val onCopyCode: (Coupon) -> Unit
) : ListAdapter<Coupon, ActiveCouponsAdapter.OrderMyCouponsViewHolder>(ActiveCouponsDiffCallback()) {

    class OrderMyCouponsViewHolder(val binding: ItemActiveCouponBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items are matched by couponId and compared by equals, so a coupon whose fields change keeps
     * its row and is rebound in place instead of being removed and inserted.
     */
    class ActiveCouponsDiffCallback : DiffUtil.ItemCallback<Coupon>() {
        override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            return oldItem.couponId == newItem.couponId
        }

        override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderMyCouponsViewHolder {
        val binding = ItemActiveCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderMyCouponsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderMyCouponsViewHolder, position: Int) {
        val page = getItem(position)
        val onClickMyCoupon = onClickMyCoupon
        val onCopyCode = onCopyCode
        holder.binding.apply {
            // Listeners are replaced on every bind, so a recycled holder always reports the coupon
            // now at its position.
            tvSendAgain.setOnClickListener { onClickMyCoupon(page) }
            tvName.text = page.price
            tvTitle.text = page.title
            tvCode.text = page.couponCode
            tvSubtitle.text = page.lastUseDate
            btnCopy.setOnSafeClickListener { onCopyCode(page) }
            // The copy button and the code text both call onCopyCode with the same coupon.
            tvCode.setOnSafeClickListener { onCopyCode(page) }
            loadImageWithCache(page.thumbnail, ivThumbnail)
            // Both views get an explicit visibility in each branch, because a recycled holder
            // keeps whatever the previous coupon set. When isSentCode is true, tvSendAgain shows
            // and tvSent hides.
            if (page.isSentCode) {
                tvSent.visibility = View.GONE
                tvSendAgain.visibility = View.VISIBLE
            } else {
                tvSent.visibility = View.VISIBLE
                tvSendAgain.visibility = View.GONE
            }
        }

    }
}
