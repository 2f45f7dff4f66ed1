/*
 * Shows slides in a RecyclerView. Each row passes its slide to the ivSlider view, fills a
 * horizontal nested list with the slide's badges, and shows a "position/total" counter. Clicking a
 * row passes its slide to the constructor callback. When a holder is recycled, its slide view's
 * player is stopped.
 */
package com.talvario.ipragaz.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import databinding.SliderLayoutBinding
import ticket.TicketAdapter
import ui.fragment.RecyclerLayouts.setHorizontalLayout

class SliderAdapter(private val onClickSlider: ((SliderModel) -> Unit)) :
    ListAdapter<SliderModel, SliderAdapter.SliderViewHolder>(
        SliderDiffCallback()
    ) {

    class SliderViewHolder(val binding: SliderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The TicketAdapter is created the first time a bind reads it, and that holder reuses it
         * for every later slide it shows.
         */
        val ticketAdapter: Lazy<TicketAdapter> = lazy {
            TicketAdapter()
        }
    }

    // Creates the holder for a slide
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SliderViewHolder {
        val binding = SliderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SliderViewHolder(binding)
    }

    // Binds a slide with its badges and its "current/total" counter
    override fun onBindViewHolder(
        holder: SliderViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // bindingAdapterPosition is zero-based, so the first of 5 slides shows "1/5".
        val currentPosition = holder.bindingAdapterPosition + 1
        val totalCount = itemCount
        holder.binding.root.setOnClickListener {
            onClickSlider(item)
        }
        holder.binding.ivSlider.setContent(item)
        // On every bind, the nested list gets the adapter and a horizontal layout again, and
        // submitList then replaces the badges with this slide's.
        holder.ticketAdapter.value.apply {
            holder.binding.rvTicket.adapter = this
            holder.binding.rvTicket.setHorizontalLayout()
        }.submitList(item.badges)

        holder.binding.tvCount.text = "$currentPosition/$totalCount"

    }

    // Stops the player of the slide whose holder is handed back; the slides still shown play on
    override fun onViewRecycled(holder: SliderViewHolder) {
        holder.binding.ivSlider.stopPlayer()
    }

    /**
     * Full equality is used for both checks, so a slide with any changed field counts as a
     * different item and is removed and inserted rather than updated in place.
     */
    class SliderDiffCallback : DiffUtil.ItemCallback<SliderModel>() {
        override fun areItemsTheSame(oldItem: SliderModel, newItem: SliderModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SliderModel, newItem: SliderModel): Boolean =
            oldItem == newItem
    }
}
