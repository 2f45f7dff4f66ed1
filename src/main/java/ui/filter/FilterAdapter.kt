/*
 * Shows filters in a ListAdapter whose rows are matched across updates by filterId, so a change in
 * one filter's selection redraws that row in place.
 */
package ui.filter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextOnlyBinding
import com.talvario.ipragaz.features.products.model.Filter

/**
 * A row of filter chips; the selected one is drawn bold, and a tap hands the filter to the screen.
 */
class FilterAdapter(private val onClickFilter: (Filter) -> Unit) :
    ListAdapter<Filter, FilterAdapter.FilterViewHolder>(FilterDiffCallback()) {

    class FilterDiffCallback : DiffUtil.ItemCallback<Filter>() {
        override fun areItemsTheSame(oldItem: Filter, newItem: Filter) = oldItem.filterId == newItem.filterId
        override fun areContentsTheSame(oldItem: Filter, newItem: Filter) = oldItem == newItem
    }

    class FilterViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = getItem(position)
        with(holder.binding) {
            text.text = filter.filterTitle
            // isSelected is nullable, so only true counts as selected; null draws like false.
            text.setTypeface(null, if (filter.isSelected == true) Typeface.BOLD else Typeface.NORMAL)
            root.isSelected = filter.isSelected == true
            // A new listener is set on every bind, replacing the one a recycled row carried with
            // this row's filter.
            root.setOnClickListener(FilterClickListener(filter, onClickFilter))
        }
    }

    /**
     * Passing the same list instance twice is ignored by ListAdapter, so callers must pass a new
     * list after a change.
     */
    fun setItems(items: List<Filter>) = submitList(items)
}
