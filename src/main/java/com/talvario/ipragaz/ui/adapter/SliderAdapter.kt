package com.talvario.ipragaz.ui.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import androidx.recyclerview.widget.y_2
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.ui.components.content.ContentComponent
import databinding.SliderLayoutBinding
import ticket.TicketAdapter
import views.setHorizontalLayout

class SliderAdapter(private val onClickSlider: ((SliderModel) -> Unit)) :
    y_2<SliderModel, SliderAdapter.SliderViewHolder>(
        SliderDiffCallback()
    ) {

    class SliderViewHolder(val binding: SliderLayoutBinding) :
        RecyclerView.B_2(binding.root) {
        /**
         * The ticket adapter is created lazily on first bind and then reused by this holder on
         * every later bind.
         */
        val ticketAdapter: Lazy<TicketAdapter> = lazy {
            TicketAdapter()
        }
    }

    // Creates the holder for a slide
    override fun j(
        parent: RecyclerView,
        viewType: Int,
    ): SliderViewHolder {
        val binding = SliderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SliderViewHolder(binding)
    }

    // Binds a slide with its badges and its "current/total" counter
    override fun i(
        holder: SliderViewHolder,
        position: Int,
    ) {
        val item = p(position) as SliderModel
        // The counter is one-based from the holder's position, so the second of five slides shows
        // "2/5".
        val currentPosition = holder.d() + 1
        val totalCount = c()
        // The listener is set again on each bind, so a click reports the slide currently bound.
        holder.binding.root.setOnClickListener {
            onClickSlider(item)
        }
        holder.binding.ivSlider.setContent(item)
        holder.ticketAdapter.value.apply {
            holder.binding.rvTicket.adapter = this
            holder.binding.rvTicket.setHorizontalLayout()
        }.q(item.badges)

        holder.binding.tvCount.text = "$currentPosition/$totalCount"

    }

    // Releases the content players when a slide holder is handed back
    override fun n(holder: SliderViewHolder) {
        // The release call takes no holder, so it is not tied to the slide being recycled.
        ContentComponent.releasePlayers()
    }

    /**
     * Both checks use full equality, so any change to a slide counts as a different item.
     */
    class SliderDiffCallback : q_2.e_2<SliderModel>() {
        override fun a(oldItem: SliderModel, newItem: SliderModel): Boolean =
            oldItem == newItem

        override fun b(oldItem: SliderModel, newItem: SliderModel): Boolean =
            oldItem == newItem
    }
}
