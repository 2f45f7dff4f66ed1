/*
 * Shows point-history entries, each with an amount label, a date, a title and, for gain or use
 * entries, an icon and a signed points line. Lists are diffed by entry equality. Binding reads
 * each entry's status twice: against fixed strings for the amount label, and against
 * PointStatusType values for the icon and the points line.
 */
package app.point.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.ipragaz.features.point.domain.model.PointStatusType
import app.ui.binding.PointHistoryItemBinding
import history.ChildMember
import util.format

internal class PointHistoryAdapter(
    context: Context,
    private val onDateClick: (order: String) -> Unit,
) : ListAdapter<ChildMember, RecyclerView.ViewHolder>(PointHistoryDiffCallback()) {

    class PointHistoryViewHolder(val binding: PointHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class PointHistoryDiffCallback : DiffUtil.ItemCallback<ChildMember>() {
        override fun areItemsTheSame(oldItem: ChildMember, newItem: ChildMember): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ChildMember, newItem: ChildMember): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PointHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointHistoryViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pointHistory = getItem(position)
        val onDateClick = onDateClick

        val status = pointHistory.status
        val amount = pointHistory.amount
        // Compared with the literal "Kazanim", independently of PointStatusType, so the amount
        // label and the points line each choose their case separately.
        val isGain = status == "Kazanim"

        with(holder as PointHistoryViewHolder) {
            // "Kazanim" gives a label starting "Kazanım", "Kullanim" gives one starting
            // "Kullanım", and any other status is shown as it is. Each label is followed by the
            // formatted amount and "TL".
            if (isGain) binding.amount.setText("Kazanım ${amount.format()} TL")
            else if (status == "Kullanim") binding.amount.setText("Kullanım ${amount.format()} TL")
            else binding.amount.setText("$status ${amount.format()} TL")
            binding.date.text = pointHistory.date
            binding.title.text = pointHistory.title

            val points = pointHistory.points
            val tl = pointHistory.pointsTl
            // Shadows the isGain above; this one decides the icon and the sign of the points line.
            // For a status matching neither type, this method sets no icon and no points text.
            val isGain = status == PointStatusType.GAIN.type
            if (isGain) {
                binding.icon.setImageResource(2131231031)
                binding.points.text = "+${points.format()} Puan (${tl.format()}TL)"
            } else if (status == PointStatusType.USE.type) {
                binding.icon.setImageResource(2131231033)
                binding.points.text = "-${points.format()} Puan (${tl.format()}TL)"
            }

            onDateClick(pointHistory.date)
        }
    }
}
