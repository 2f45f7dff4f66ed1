/*
 * Shows a list of Plate items, one text panel per item, and reports a tap on a row to the callback
 * given at construction. Submitted lists are diffed by item equality.
 */
package app.plate.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextPanelBinding
import app.model.Plate as PlateItem

internal class PlateAdapter(
    private val onClickPlate: (PlateItem) -> Unit,
) : ListAdapter<PlateItem, RecyclerView.ViewHolder>(PlateDiffCallback()) {

    class PlateViewHolder(val binding: TextPanelBinding) : RecyclerView.ViewHolder(binding.root)

    private class PlateDiffCallback : DiffUtil.ItemCallback<PlateItem>() {
        /**
         * Items are matched by full equality, so an edited plate counts as one removed row and one
         * inserted row, not as a changed row.
         */
        override fun areItemsTheSame(oldItem: PlateItem, newItem: PlateItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PlateItem, newItem: PlateItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val plate = getItem(position)
        val onClickPlate = onClickPlate

        with(holder as PlateViewHolder) {
            // The listener is set again on every bind, so a recycled holder reports the plate it
            // was most recently bound to.
            binding.root.setOnClickListener {
                onClickPlate.invoke(plate)
            }
            binding.text.text = plate.name
        }
    }
}
