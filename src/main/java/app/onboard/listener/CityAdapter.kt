/*
 * Shows a list of cities as plain text rows. ListAdapter diffs each submitted list through
 * CityDiffCallback, and every bind wires the row's tap to onClickCity with that row's city.
 */
package app.onboard.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextOnlyBinding
import com.talvario.ipragaz.features.address.domain.model.City

/**
 * The city list of the city and district sheet; onClickCity gets the city of the tapped row.
 */
class CityAdapter(private val onClickCity: (City) -> Unit) :
    ListAdapter<City, CityAdapter.CityViewHolder>(CityDiffCallback()) {

    class CityViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        /**
         * The parent is cast to RecyclerView, so this adapter only works when attached to one.
         */
        return CityViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = getItem(position)
        // The listener is set on every bind, so a recycled row reports the city it shows now, not
        // the one it held before.
        holder.binding.root.setOnClickListener(CityClickListener(city, onClickCity))
        holder.binding.text.text = city.cityName
    }

    class CityDiffCallback : DiffUtil.ItemCallback<City>() {
        /**
         * Rows match by cityId; a matched row is redrawn only when the two City values are not
         * equal.
         */
        override fun areItemsTheSame(oldItem: City, newItem: City) = oldItem.cityId == newItem.cityId

        override fun areContentsTheSame(oldItem: City, newItem: City) = oldItem == newItem
    }
}
