/*
 * Shows each ListItem's text in a row inflated from TextHeaderBinding. ListAdapter keeps the
 * current list and diffs each new list with ItemDiffCallback, and only rows that differ are
 * rebound through onBindViewHolder.
 */
package ui.applist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextHeaderBinding
import player.extractor.ListItem

class ItemListAdapter : ListAdapter<ListItem, ItemListAdapter.ItemViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val itemText = item.text
        // Null or empty text clears the view, so it does not keep whatever text it held before
        // this bind.
        if (!itemText.isNullOrEmpty()) {
            holder.binding.text.text = itemText
        } else {
            holder.binding.text.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Passing false keeps inflate from attaching the row to its parent, because RecyclerView
        // attaches views itself.
        val binding = TextHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(val binding: TextHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Both checks use equals, so an item whose fields change counts as a removal plus an
         * insert, not an in-place change.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }
}
