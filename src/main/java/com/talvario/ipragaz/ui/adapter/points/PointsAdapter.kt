/*
 * Shows point history as a list of groups, each with a label and its own nested vertical list of
 * the group's childMembers. Every bind builds a new PointHistoryAdapter for that group. The
 * adapter's callback passes back a date string, and the group's label is rewritten depending on
 * whether that date's month matches the current month. setItems is a shorthand for submitList.
 */
package com.talvario.ipragaz.ui.adapter.points

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.point.ui.PointHistoryAdapter
import app.ui.binding.ModeSwitchBinding
import history.PointHistoryItem
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ui.fragment.RecyclerLayouts.setVerticalLayout

class PointsAdapter :
    ListAdapter<PointHistoryItem, PointsAdapter.PointsViewHolder>(PointsDiffCallback()) {

    class PointsDiffCallback : DiffUtil.ItemCallback<PointHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: PointHistoryItem,
            newItem: PointHistoryItem
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PointHistoryItem,
            newItem: PointHistoryItem
        ) = oldItem == newItem

    }

    /**
     * The holder's item view is the binding's container, and the nested list is taken from the
     * binding's layout view.
     */
    class PointsViewHolder(val binding: ModeSwitchBinding) :
        RecyclerView.ViewHolder(binding.container) {

        /**
         * This cast throws ClassCastException if the binding's layout view is not a RecyclerView.
         */
        val recyclerView = binding.layout as RecyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558560, parent, false)

        // Look up the item's child views; the last id tried is reported if one is missing
        var missingId = 2131362634
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362634)
        if (recyclerView != null) {
            missingId = 2131362840
            val textView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362840)
            if (textView != null) {
                val binding = ModeSwitchBinding(view as ConstraintLayout, recyclerView, textView, 1)
                return PointsViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: PointsViewHolder, position: Int) {
        val item = getItem(position)

        val recyclerView = holder.recyclerView

        // The current two-digit month is computed once per bind, for example "03" in March, and
        // every date reported by the nested adapter is compared with it.
        val currentZonedDateString =
            SimpleDateFormat("MM", Locale.getDefault()).format(Calendar.getInstance().time)

        with(holder.binding) {

            // Adapter
            val adapter = PointHistoryAdapter(container.context) { dateString ->
                // A row without a date leaves the label as it is.
                if (dateString.isEmpty()) return@PointHistoryAdapter
                // Dates must use day.month.year form, such as "15.03.2024"; a string in another
                // form makes parse throw ParseException.
                val zonedDate = SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                ).parse(dateString)

                val date = SimpleDateFormat("MM", Locale.getDefault()).format(zonedDate)
                // Only the month digits are compared. "15.03.2024" gives "03", which selects the
                // first label whenever the current month is March, whatever the year.
                if (date == currentZonedDateString) {
                    text.text = "Bu Yeni"
                } else {
                    text.text = "Bu Eski"
                }


            }

            // Each bind attaches a new adapter holding this group's children, replacing whatever
            // the recycled holder's nested list showed before.
            adapter.submitList(item.childMembers)

            // Layout
            setVerticalLayout(recyclerView)

            // Apply Adapter
            recyclerView.adapter = adapter
        }
    }

    fun setItems(items: List<PointHistoryItem>) = submitList(items)
}
