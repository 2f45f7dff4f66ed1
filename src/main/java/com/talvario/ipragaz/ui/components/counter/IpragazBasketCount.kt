/*
 * A quantity stepper for a basket line that shows the count followed by "adet". At a count of one
 * it shows a delete button in place of the minus button. The plus and minus listeners change the
 * public count field in place and then pass on the new value. The text and the choice of button
 * are refreshed only when setCount is called again.
 */
package com.talvario.ipragaz.ui.components.counter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.talvario.ipragaz.R
import com.talvario.ipragaz.utility.setOnSafeClickListener
import databinding.IpragazBasketCountBinding

class IpragazBasketCount @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        private const val DEFAULT_COUNT = 0
    }

    val binding: IpragazBasketCountBinding =
        IpragazBasketCountBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.ipragaz_basket_count, this, false).also { addView(it) },
        )

    @JvmField
    var count = DEFAULT_COUNT

    fun setCount(
        initCount: Int,
        deleteCallback: () -> Unit,
        minusCallback: (Int) -> Unit,
        plusCallback: (Int) -> Unit,
    ) {
        count = initCount
        binding.tvCount.text = "$count adet"
        val binding = this@IpragazBasketCount.binding
        val ivMinus = binding.ivMinus
        val ivDelete = binding.ivDelete

        // A single item can only be deleted, not decreased.
        when (count == 1) {
            true -> {
                ivDelete.isVisible = true
                ivMinus.isVisible = false
            }
            else -> {
                ivDelete.isVisible = false
                ivMinus.isVisible = true
            }
        }

        ivDelete.setOnSafeClickListener {
            deleteCallback()
        }

        ivMinus.setOnSafeClickListener {
            // This is a prefix decrement: with count 3, the callback receives 2 and the field is
            // already 2. The text shown is not updated here.
            minusCallback(--count)
        }

        val ivPlus = binding.ivPlus
        ivPlus.setOnSafeClickListener {
            // This is a prefix increment, so the callback gets the count after the change, for
            // example 1 becomes 2.
            plusCallback(++count)
        }
    }
}
