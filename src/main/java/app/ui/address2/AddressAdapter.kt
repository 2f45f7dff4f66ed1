/*
 * Shows Address items as toggle cards in a RecyclerView. ListAdapter diffs each submitted list
 * using AddressDiffCallback. onCreateViewHolder inflates a card binding, and onBindViewHolder
 * fills in its texts. It also routes card taps to the update and delete callbacks passed in.
 */
package app.ui.address2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToggleCardBinding
import com.talvario.ipragaz.features.address.domain.model.Address
import formatting.AddressFormatter

/**
 * Adapter for displaying addresses in a RecyclerView.
 */
class AddressAdapter(
    val onDeleteAddress: (Address) -> Unit,
    val onUpdateAddress: (Address) -> Unit,
) : ListAdapter<Address, AddressAdapter.AddressViewHolder>(AddressDiffCallback()) {

    class AddressViewHolder(val binding: ToggleCardBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ToggleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = getItem(position)

        holder.binding.apply {
            this.subtitle.setText(address.addressName)
            this.title.setText(AddressFormatter.format(address))

            //action View
            this.container.setOnClickListener(AddressEditListener(onUpdateAddress, address))
            // A container tap calls the update callback and a logo tap calls delete. Both
            // listeners capture the address bound at this position.
            this.logo.setOnClickListener(AddressDeleteListener(onDeleteAddress, address))
        }
    }

    class AddressDiffCallback : DiffUtil.ItemCallback<Address>() {
        /**
         * Identity uses full equality. An address whose fields change therefore counts as removed
         * and reinserted, not as changed in place. As a result, areContentsTheSame is reached only
         * for equal items and returns true.
         */
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }
    }
}
