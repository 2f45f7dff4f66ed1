/*
 * Shows point-type entries with a title, a subtitle and an action button whose text and tap
 * handler depend on the entry's PointType. Two of the types each have their own callback, and
 * every other type leaves the button as it was. setItems hands the list to ListAdapter, which
 * diffs it by entry equality.
 */
package app.point.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.ipragaz.features.user.domain.model.PointType
import app.ui.binding.PointTypeItemBinding
import app.model.PointDetailsModel as PointTypeItem

internal class PointTypeAdapter(
    private val onClickOtogaz: (PointTypeItem) -> Unit,
    private val onClickIpragazOtogaz: (PointTypeItem) -> Unit
) : ListAdapter<PointTypeItem, RecyclerView.ViewHolder>(PointTypeDiffCallback()) {

    class PointTypeViewHolder(val binding: PointTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class PointTypeDiffCallback : DiffUtil.ItemCallback<PointTypeItem>() {
        /**
         * Full equality serves as the identity check, so any change to any field is treated as a
         * different entry.
         */
        override fun areItemsTheSame(oldItem: PointTypeItem, newItem: PointTypeItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PointTypeItem, newItem: PointTypeItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PointTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pointItem = getItem(position)
        val onClickOtogaz = onClickOtogaz
        val onClickIpragazOtogaz = onClickIpragazOtogaz

        with(holder as PointTypeViewHolder) {
            binding.title.text = pointItem.title
            binding.subtitle.text = pointItem.subtitle

            // Each matched branch sets both the button text and its listener, so a tap goes to the
            // callback for the type that was bound most recently.
            when (pointItem.type) {
                PointType.OTOGAZ -> {
                    binding.action.setText(2132017583)
                    binding.action.setOnClickListener {
                        onClickOtogaz.invoke(pointItem)
                    }
                }

                PointType.IPRAGAZ_OTOGAZ -> {
                    binding.action.setText(2132017582)
                    binding.action.setOnClickListener {
                        onClickIpragazOtogaz.invoke(pointItem)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Passing null clears the list, because ListAdapter.submitList treats null as an empty list.
     */
    fun setItems(items: List<PointTypeItem>?) = submitList(items)
}
