/*
 * Shows notification groups, each with a title and a nested list of its members drawn by
 * ChildMembersAdapter. Each bind builds a fresh child adapter and a delete icon bitmap. It then
 * builds one UnderButton that calls onUnderButtonClick and hands it to an UnderButtonsCallback
 * through a new ItemTouchHelper on the nested list. updateItems submits a new list for diffing,
 * while refresh forces every row to rebind.
 */
package com.talvario.ipragaz.ui.adapter.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import buttons.UnderButton
import com.talvario.ipragaz.R
import databinding.ItemNotificationBinding
import notificationlist.ChildMembersAdapter
import notificationlist.UnderButtonsCallback
import app.home.model.NotificationDetailModel as ChildMember
import app.home.model.NotificationModel as NotificationGroup
import recycler.setupRecyclerView

class NotificationsAdapter(
    private val context: Context,
    private val onUnderButtonClick: (ChildMember) -> Unit,
    private val onClickButton: (ChildMember) -> Unit
) : ListAdapter<NotificationGroup, NotificationsAdapter.NotificationsViewHolder>(NotificationsDiffCallback()) {

    class NotificationsViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val recyclerView: RecyclerView = binding.recyclerView
        var itemTouchHelper: ItemTouchHelper? = null
    }

    class NotificationsDiffCallback : DiffUtil.ItemCallback<NotificationGroup>() {
        override fun areItemsTheSame(
            oldItem: NotificationGroup,
            newItem: NotificationGroup
        ): Boolean {
            // Identity uses full equality, so any change inside a group makes DiffUtil treat it as
            // a different item, removing the old row and inserting a new one rather than updating
            // it.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: NotificationGroup,
            newItem: NotificationGroup
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        val group = getItem(position)
        // A new child adapter is built on every bind, and clicks on its rows are forwarded to
        // onClickButton.
        val childMembersAdapter = ChildMembersAdapter(context) { onClickButton(it) }.apply {
            submitList(group.members)
        }
        holder.recyclerView.apply {
            setupRecyclerView(this)
            adapter = childMembersAdapter
        }
        holder.binding.tvTitle.text = group.title

        // currentList[position] is the same item getItem returned above, so buffers is the same
        // member list the child adapter shows.
        val buffers = currentList[position].members
        // requireNotNull throws IllegalArgumentException if the drawable cannot be loaded.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_delete_white))
        // The bitmap takes the drawable's intrinsic size, and createBitmap throws if either
        // dimension is zero or less. That happens, for example, when a drawable without an
        // intrinsic size reports -1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds span the whole canvas, so the icon fills the bitmap exactly.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        // The list holds a single delete button. Its background colour and label come from
        // resources.
        val buttons = listOf(
            UnderButton(
                buffers,
                bitmap,
                context.resources.getColor(R.color.red_grapefruit, null),
                context.resources.getString(R.string.delete),
                { onUnderButtonClick(it) }
            )
        )
        val underButtonsCallback = UnderButtonsCallback(context, holder.recyclerView, buttons)
        // Each bind attaches a new ItemTouchHelper to the nested list; the previous one on a
        // recycled holder is detached first.
        holder.itemTouchHelper?.attachToRecyclerView(null)
        holder.itemTouchHelper = ItemTouchHelper(underButtonsCallback).also {
            it.attachToRecyclerView(holder.recyclerView)
        }
    }

    /**
     * submitList diffs the new groups against the current list with NotificationsDiffCallback.
     */
    fun updateItems(items: List<NotificationGroup>) = submitList(items)

    /**
     * This rebinds every row, which rebuilds each nested adapter, icon bitmap and touch helper.
     */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

}

// A group is titled by its month and holds its notifications.
private val NotificationGroup.title get() = date
private val NotificationGroup.members get() = list
