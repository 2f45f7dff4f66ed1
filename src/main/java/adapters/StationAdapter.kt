/*
 * Shows Station rows, each with the station's display name and a radio button checked from its
 * isSelected flag. A change to the checked state passes the bound station to the callback given to
 * the constructor, and tapping the row clicks the radio button. Lists are diffed with
 * StationDiffCallback.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.StationItemBinding
import com.talvario.ipragaz.features.stations.domain.model.Station

class StationAdapter(private val onStationClick: (Station?) -> Unit) :
    ListAdapter<Station, StationAdapter.StationViewHolder>(StationAdapter.StationDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val binding =
            StationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = this.getItem(position)
        holder.bind(station, onStationClick)
    }

    class StationViewHolder(val binding: StationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(station: Station, onClickDealer: (Station?) -> Unit) {
            binding.nameText.text = station.displayName.toString()
            // Cleared before the checked state is set, so rebinding a recycled row does not report
            // the station it showed before.
            binding.radioButton.setOnCheckedChangeListener(null)
            binding.radioButton.isChecked = station.isSelected

            // The isChecked value is ignored, so an uncheck reports the station just like a check.
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                onClickDealer.invoke(station)
            }

            // Tapping the row acts on its radio button
            binding.root.setOnClickListener {
                binding.radioButton.performClick()
            }
        }
    }

    /**
     * Both checks use equals, so a station with a changed selection counts as a new item.
     */
    class StationDiffCallback : DiffUtil.ItemCallback<Station>() {
        override fun areItemsTheSame(oldItem: Station, newItem: Station): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Station, newItem: Station): Boolean {
            return oldItem == newItem
        }
    }
}
