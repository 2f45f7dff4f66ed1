/*
 * Shows PaymentMethod rows, each with a name and a radio button checked from the method's
 * isSelected value. A change to the checked state passes the bound payment method to the callback
 * given to the constructor, and tapping the row clicks the radio button. Submitted lists are
 * diffed with PaymentMethodDiffCallback, which compares methods only by equals.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.PaymentMethodItemBinding
import model.PaymentMethod
import util.BooleanUtils

class PaymentMethodAdapter(
    private val onPaymentMethodClick: (PaymentMethod?) -> Unit,
) : ListAdapter<PaymentMethod, PaymentMethodAdapter.PaymentMethodViewHolder>(
    PaymentMethodAdapter.PaymentMethodDiffCallback(),
) {
    /**
     * Identity and content are both equals, so a payment method whose isSelected value changes is
     * treated as a different item and its row is replaced, not rebound in place.
     */
    class PaymentMethodDiffCallback : DiffUtil.ItemCallback<PaymentMethod>() {
        override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PaymentMethodViewHolder {
        val binding = PaymentMethodItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return PaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PaymentMethodViewHolder,
        position: Int,
    ) {
        val paymentMethod = getItem(position)
        holder.bind(paymentMethod, onPaymentMethodClick)
    }

    class PaymentMethodViewHolder(val binding: PaymentMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            paymentMethod: PaymentMethod,
            onClickPaymentMethod: (PaymentMethod?) -> Unit,
        ) {
            binding.nameText.text = paymentMethod.name
            // Tapping the row acts on its radio button
            binding.root.setOnClickListener {
                // A checked RadioButton stays checked when clicked, so tapping the selected row
                // does not report it again.
                binding.radioButton.performClick()
            }

            // The listener from an earlier bind is cleared first, so restoring the
            // checked state of a recycled row does not report the payment method bound before.
            binding.radioButton.setOnCheckedChangeListener(null)
            binding.radioButton.isChecked = BooleanUtils.toBoolean(paymentMethod.isSelected)

            // Runs on checking and unchecking alike and ignores isChecked, so the callback only
            // learns which method's button changed.
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                onClickPaymentMethod.invoke(paymentMethod)
            }
        }
    }
}
