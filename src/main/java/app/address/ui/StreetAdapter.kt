/*
 * Shows streets in a RecyclerView as one text row each and calls onClickStreet with the street
 * whose row is tapped. As a ListAdapter, it diffs each submitted list against the current one with
 * StreetDiffCallback on a background thread, then creates and binds only the rows that changed.
 */
package app.address.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextOnlyBinding
import com.talvario.ipragaz.features.address.domain.model.Street

class StreetAdapter(val onClickStreet: (Street) -> Unit) : ListAdapter<Street, StreetAdapter.StreetViewHolder>(StreetDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreetViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast requires the parent to be a RecyclerView; any other ViewGroup throws
        // ClassCastException.
        val binding = TextOnlyBinding.inflate(inflater,parent as RecyclerView)
        return StreetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StreetViewHolder, position: Int) {
        val street = getItem(position)
        // Each bind sets a fresh listener built from this position's street, so a recycled row
        // never keeps the previous item's street.
        holder.binding.root.setOnClickListener(StreetClickListener(street,onClickStreet))
        holder.binding.text.text = street.streetName
    }

    class StreetViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    class StreetDiffCallback : DiffUtil.ItemCallback<Street>() {
        /**
         * Both checks use equality, so a street whose fields change counts as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: Street, newItem: Street) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Street, newItem: Street) = oldItem == newItem

    }
}
