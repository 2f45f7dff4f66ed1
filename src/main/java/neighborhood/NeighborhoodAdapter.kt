/*
 * A ListAdapter that treats two neighbourhoods as the same row when their neighbourId matches, and
 * redraws that row only when they differ by equality. Each bind sets the row's text to the
 * neighbourhood's name and attaches a click listener that holds the item bound at that moment.
 */
package neighborhood

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextOnlyBinding
import com.talvario.ipragaz.features.address.domain.model.Neighbourhood

/**
 * The neighbourhood list of the city and district sheet; onClickNeighbourhood gets the
 * neighbourhood of the tapped row.
 */
class NeighborhoodAdapter(private val onClickNeighbourhood: (Neighbourhood) -> Unit) :
    ListAdapter<Neighbourhood, NeighborhoodAdapter.NeighbourhoodViewHolder>(NeighbourhoodDiffCallback()) {

    class NeighbourhoodViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NeighbourhoodViewHolder {
        return NeighbourhoodViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
    }

    override fun onBindViewHolder(holder: NeighbourhoodViewHolder, position: Int) {
        val neighbourhood = getItem(position)
        // The listener keeps this bind's item. A later rebind replaces the listener, so a tap
        // always reports the neighbourhood the row is showing now.
        holder.binding.root.setOnClickListener { onClickNeighbourhood(neighbourhood) }
        holder.binding.text.text = neighbourhood.neighbourName
    }

    class NeighbourhoodDiffCallback : DiffUtil.ItemCallback<Neighbourhood>() {
        /**
         * A matching neighbourId lets DiffUtil move or update the row instead of removing it and
         * inserting a new one.
         */
        override fun areItemsTheSame(oldItem: Neighbourhood, newItem: Neighbourhood) =
            oldItem.neighbourId == newItem.neighbourId

        /**
         * Any difference under equals rebinds the row, e.g. a renamed neighbourhood that keeps its
         * id.
         */
        override fun areContentsTheSame(oldItem: Neighbourhood, newItem: Neighbourhood) = oldItem == newItem
    }
}
