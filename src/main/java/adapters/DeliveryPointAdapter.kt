/*
 * Binds stations as selectable rows and sends a name tap and a radio tap to separate callbacks.
 * The adapter never changes which station is selected itself, so the checked state shown is
 * whatever the submitted list says.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.StationItemBinding
import com.talvario.ipragaz.features.stations.domain.model.Station

/**
 * The delivery points of the station list: a row's name opens the point on a map, its radio
 * button chooses the point for the delivery.
 */
class DeliveryPointAdapter(
    private val onStationClick: (Station) -> Unit,
    private val onSelectPopUpClick: (Station) -> Unit
) : ListAdapter<Station, DeliveryPointAdapter.DeliveryPointViewHolder>(StationAdapter.StationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeliveryPointViewHolder(
        StationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: DeliveryPointViewHolder, position: Int) {
        val station = getItem(position)
        with(holder.binding) {
            // Falls back to stationName only when displayName is null, not when it is empty.
            nameText.text = station.displayName ?: station.stationName
            radioButton.isChecked = station.isSelected
            // Listeners are set on every bind so that a recycled row reports the station now shown
            // in it.
            nameText.setOnClickListener { onStationClick(station) }
            radioButton.setOnClickListener { onSelectPopUpClick(station) }
        }
    }

    class DeliveryPointViewHolder(val binding: StationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
