/*
 * Shows a basket call-to-action made of a button, a price and a struck-through old price, and a
 * status line, all inflated into this LinearLayout. bindData fills the texts from the given prices
 * and flags. setActive and setInactive switch the button between a red, clickable look and a dark
 * one with no listener.
 */
package com.talvario.ipragaz.ui.components.basket

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.talvario.ipragaz.R
import databinding.BasketBinding

class BasketComponent(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflated and attached at construction, so every method below can reach the child views right
     * away.
     */
    private val binding: BasketBinding =
        BasketBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lambda is read only when the button is tapped, so a null action leaves a listener that
     * does nothing rather than removing it.
     */
    fun setClickAction(action: (() -> Unit)?) {
        binding.button.setOnClickListener { action?.invoke() }
    }

    fun bindData(
        description: String?,
        realPrice: String,
        discountPrice: String? = null,
        isArtemis: Boolean? = false
    ) {
        val binding = this.binding

        // A null or empty description keeps whatever label the button already shows.
        if (!description.isNullOrEmpty()) {
            binding.button.text = description
        }

        // With no discount the old-price view is hidden; for example, discountPrice "" puts
        // realPrice in tvPrice through the else branch below.
        if (discountPrice.isNullOrEmpty()) {
            binding.tvDrawPrice.isVisible = false
            binding.tvStatus.text = context.getString(R.string.all_products_prices_valid_until_end_of_month)
        }

        if (!discountPrice.isNullOrEmpty()) {
            binding.tvStatus.text = context.getString(R.string.all_products_prices_valid_until_end_of_month_with_campaign)
            binding.tvDrawPrice.isVisible = true
            binding.tvPrice.text = discountPrice
            // The strike-through flag is OR-ed in, so the other paint flags stay set.
            binding.tvDrawPrice.apply {
                text = realPrice
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            binding.tvPrice.text = realPrice
        }

        // Runs last, so when it is true its text replaces either status set above; null counts as
        // false.
        if (isArtemis == true) {
            binding.tvStatus.text = context.getString(R.string.all_products_campaign_line_one)
        }
    }

    fun setInactive() {
        val binding = this.binding

        binding.button.setBackgroundColor(context.getColor(R.color.second_dark))
        isClickable = false
        // Clearing the listener is what lets a later setActive attach its callback, because
        // setActive adds one only when none is present.
        binding.button.setOnClickListener(null)
    }

    fun setActive(onClick: () -> Unit) {
        val binding = this.binding

        binding.button.setBackgroundColor(context.getColor(R.color.cta_red))
        isClickable = true
        // If a listener already exists, for example from setClickAction or an earlier setActive,
        // the new onClick is ignored.
        if (!binding.button.hasOnClickListeners()) {
            binding.button.setOnClickListener { onClick() }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
