/*
 * Shows a list of Address rows, each with the formatted address, the address name and a radio
 * button checked from the address's isChecked value. A change to a row's checked state sends
 * ProcessAddressOptions.SELECT.value and that row's address to the callback given to the
 * constructor. Tapping anywhere on the row clicks its radio button. Submitted lists are diffed
 * with AddressDiffCallback.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.AddressItemBinding
import com.talvario.ipragaz.features.address.domain.model.Address
import formatting.AddressFormatter
import util.BooleanUtils

class AddressAdapter(private val onClickAddress: (String, Address?) -> Unit) :
    ListAdapter<Address, AddressAdapter.AddressViewHolder>(AddressAdapter.AddressDiffCallback()) {
    /**
     * Both checks use equals, so any change that makes two addresses unequal is handled by
     * DiffUtil as a removal plus an insertion, not as an update of the same row.
     */
    class AddressDiffCallback : DiffUtil.ItemCallback<Address>() {
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = getItem(position)
        holder.bind(address, onClickAddress)
    }

    class AddressViewHolder(val binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            address: Address,
            onClickAddress: (String, Address?) -> Unit
        ) {
            binding.addressText.text = AddressFormatter.format(address = address)
            binding.nameText.text = address.addressName
            // The listener from the previous bind is detached first, so setting the checked
            // state does not invoke the old row's address callback.
            binding.radioButton.setOnCheckedChangeListener(null)
            binding.radioButton.isChecked = BooleanUtils.toBoolean(address.isChecked)

            // Fires on both checking and unchecking and always reports SELECT; the isChecked flag
            // is not passed on.
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                onClickAddress.invoke(ProcessAddressOptions.SELECT.value, address)
            }

            // Tapping the row acts on its radio button
            binding.root.setOnClickListener {
                // Clicking a RadioButton that is already checked leaves it checked, so tapping a
                // selected row triggers no callback.
                binding.radioButton.performClick()
            }
        }
    }
}
