/*
 * Binds a fixed list of DeliveryDate entries to radio buttons labelled with each date's label and
 * checked from its isSelected value. A click stores the row's layout position and passes the date
 * at that position to onDateClick. The list is kept exactly as given and is never replaced by this
 * adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioLayoutBinding
import model.DeliveryDate
import util.BooleanUtils

class DateAdapter(
    private val dateList: List<DeliveryDate>,
    private val onDateClick: (DeliveryDate?) -> Unit
) : RecyclerView.Adapter<DateAdapter.DateViewHolder>() {
    /**
     * Stays -1 until the first click; binding never reads it.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding =
            RadioLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = dateList[holder.layoutPosition]
        holder.bind(date)
    }

    override fun getItemCount(): Int {
        return dateList.size
    }


    inner class DateViewHolder(val binding: RadioLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(date: DeliveryDate) {
            binding.radioButton.text = date.label
            binding.radioButton.isChecked = BooleanUtils.toBoolean(date.isSelected)

            // Handle clicks
            binding.radioButton.setOnClickListener {
                // The position is read at click time, so the reported date matches the row as it
                // is currently laid out.
                selectedPosition = layoutPosition
                onDateClick.invoke(dateList[selectedPosition])
            }
        }
    }
}
