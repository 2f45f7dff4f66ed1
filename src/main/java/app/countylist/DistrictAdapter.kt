/*
 * Shows County items as single text rows and passes a tapped row's County to the constructor
 * callback. ListAdapter diffs each submitted list with CountyDiffCallback. onCreateViewHolder
 * inflates one binding per row, and onBindViewHolder sets the row's county name and click
 * listener.
 */
package app.countylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.ipragaz.features.address.domain.model.County
import app.ui.binding.TextOnlyBinding

class DistrictAdapter(private val onDistrictClick: (County) -> Unit) :
    ListAdapter<County, RecyclerView.ViewHolder>(CountyDiffCallback()) {

    class CountyViewHolder(
        val binding : TextOnlyBinding
    ) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountyViewHolder(
            TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        )
    }

    /**
     * The click listener is replaced on every bind, so a recycled row reports the county now at
     * its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountyViewHolder).binding.let { binding ->
            getItem(position).let { county ->
                binding.root.setOnClickListener(DistrictClickListener(county, onDistrictClick))
                binding.text.setText(county.countyName)

            }
        }
    }

    class CountyDiffCallback : DiffUtil.ItemCallback<County>() {
        /**
         * Both checks use equals, so a County whose data changes counts as a different item.
         * DiffUtil removes and inserts it rather than updating it.
         */
        override fun areItemsTheSame(oldItem: County, newItem: County): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: County, newItem: County): Boolean {
            return oldItem == newItem
        }
    }
}
