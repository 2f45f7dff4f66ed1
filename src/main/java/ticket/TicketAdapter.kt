/*
 * Binds a list of tickets to views built in code rather than inflated from XML. Each row is a
 * ticket view wrapped in a LinearLayout, and binding hands the ticket its data.
 */
package ticket

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TicketLayoutBinding
import com.talvario.ipragaz.features.home.domain.model.Ticket
import com.talvario.ipragaz.ui.components.ticket.IpragazTicket

/**
 * The badges (tickets) of a product or a slide, each drawn by an IpragazTicket.
 */
class TicketAdapter : ListAdapter<Ticket, TicketAdapter.TicketViewHolder>(TicketDiffCallback()) {

    class TicketDiffCallback : DiffUtil.ItemCallback<Ticket>() {
        /**
         * Tickets are compared here by whole-value equality for both identity and content, so a
         * changed ticket counts as one removed and one added.
         */
        override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem == newItem
    }

    class TicketViewHolder(val binding: TicketLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        /**
         * No attribute set is passed, so the ticket starts from its default look.
         */
        val ticket = IpragazTicket(parent.context, null)
        val root = LinearLayout(parent.context).apply { addView(ticket) }
        return TicketViewHolder(TicketLayoutBinding(root, ticket))
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.binding.ticket.setData(getItem(position))
    }
}
