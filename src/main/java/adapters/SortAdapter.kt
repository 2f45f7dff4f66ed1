/*
 * Shows a plain list of sort options as radio buttons. setItems swaps in a new list, and each bind
 * reads the checked state and the click target from the option at that position.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioLayoutBinding
import com.talvario.ipragaz.features.products.model.Sort

/**
 * The sort orders of a sort sheet as radio rows, the current one checked; a tap hands the order
 * to the sheet.
 */
class SortAdapter(
    private val onClickSort: (Sort) -> Unit
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    private var sorts: List<Sort> = emptyList()

    fun setItems(items: List<Sort>) {
        sorts = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder =
        SortViewHolder(RadioLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val sort = sorts[position]
        holder.binding.radioButton.text = sort.name
        // A null selected flag reads as unchecked.
        holder.binding.radioButton.isChecked = sort.selected == true
        // Rebinding replaces the listener, so a recycled row always hands over the option it now
        // shows.
        holder.binding.radioButton.setOnClickListener { onClickSort.invoke(sort) }
    }

    override fun getItemCount(): Int = sorts.size

    class SortViewHolder(val binding: RadioLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
