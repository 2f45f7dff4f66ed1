/*
 * Binds each coupon to the shared coupon row layout and updates the list by diffing coupon
 * snapshots instead of redrawing everything. Rows are matched by coupon id and redrawn when any
 * field differs. Each bind fills the text and thumbnail and hides the row's action views.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.MyCoupon
import com.talvario.utility.loadImageWithCache
import databinding.ItemActiveCouponBinding

/**
 * Lists the coupons that can no longer be used, in the active coupons' row without its copy and
 * send buttons.
 */
class PassiveCouponsAdapter : ListAdapter<MyCoupon, PassiveCouponsAdapter.PassiveCouponViewHolder>(PassiveCouponsDiffCallback()) {

    class PassiveCouponViewHolder(val binding: ItemActiveCouponBinding) : RecyclerView.ViewHolder(binding.root)

    class PassiveCouponsDiffCallback : DiffUtil.ItemCallback<MyCoupon>() {
        /**
         * Two entries with the same couponId are one row, so a coupon whose other fields change is
         * updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: MyCoupon, newItem: MyCoupon) = oldItem.couponId == newItem.couponId

        override fun areContentsTheSame(oldItem: MyCoupon, newItem: MyCoupon) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassiveCouponViewHolder =
        PassiveCouponViewHolder(ItemActiveCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PassiveCouponViewHolder, position: Int) {
        val coupon = getItem(position)
        holder.binding.apply {
            tvName.text = coupon.price
            tvTitle.text = coupon.title
            tvCode.text = coupon.couponCode
            tvSubtitle.text = coupon.lastUseDate
            loadImageWithCache(coupon.thumbnail, ivThumbnail)
            // These views are hidden on every bind and nothing here shows them again, so no
            // recycled row can show them.
            btnCopy.visibility = View.GONE
            tvSent.visibility = View.GONE
            tvSendAgain.visibility = View.GONE
        }
    }
}
