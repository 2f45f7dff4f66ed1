/*
 * Builds each row in code, not from a layout: a vertical LinearLayout holding three text views,
 * created with the constructor's context. Rows are matched by id and compared by equality, so an
 * edited notification rebinds its existing row. Each bind sets the three texts and attaches a
 * click listener that holds the notification bound at that moment.
 */
package notificationlist

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.model.NotificationDetailModel
import com.google.android.material.textview.MaterialTextView

/**
 * The notifications of one group, each its title, text and date; a tap hands the notification to
 * onClickButton.
 */
class ChildMembersAdapter(
    private val context: Context,
    private val onClickButton: (NotificationDetailModel) -> Unit
) : ListAdapter<NotificationDetailModel, ChildMembersAdapter.ChildMemberViewHolder>(ChildMemberDiffCallback()) {

    class ChildMemberViewHolder(
        val row: LinearLayout,
        val title: MaterialTextView,
        val description: MaterialTextView,
        val date: MaterialTextView
    ) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildMemberViewHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        /**
         * RecyclerView.LayoutParams, because the row's parent is the RecyclerView. Full width and
         * as tall as its text.
         */
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * Converts 12dp to pixels, cutting off any fraction; e.g. at density 2.75 it gives 33 px
         * on every side.
         */
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        // The row is opaque, so the buttons drawn under it show only where it is swiped aside.
        row.setBackgroundColor(0xFFFFFFFF.toInt())
        val title = MaterialTextView(context)
        val description = MaterialTextView(context)
        val date = MaterialTextView(context)
        /**
         * The order added is the order shown from top to bottom: title, then description, then
         * date.
         */
        row.addView(title)
        row.addView(description)
        row.addView(date)
        return ChildMemberViewHolder(row, title, description, date)
    }

    override fun onBindViewHolder(holder: ChildMemberViewHolder, position: Int) {
        val member = getItem(position)
        holder.title.text = member.title
        holder.description.text = member.description
        holder.date.text = member.date
        // The listener keeps this bind's item, so a rebind after a list change reports the
        // notification that is now in the row.
        holder.row.setOnClickListener { onClickButton(member) }
    }

    class ChildMemberDiffCallback : DiffUtil.ItemCallback<NotificationDetailModel>() {
        /**
         * A matching id means the same notification, so DiffUtil keeps the row and swipe
         * animations are not reset by unrelated changes.
         */
        override fun areItemsTheSame(oldItem: NotificationDetailModel, newItem: NotificationDetailModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NotificationDetailModel, newItem: NotificationDetailModel) =
            oldItem == newItem
    }
}
