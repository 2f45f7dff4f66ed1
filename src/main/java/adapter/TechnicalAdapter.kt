/*
 * Shows each technical spec as one text row built from its name and value, and refreshes the list
 * through item equality.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextRowBinding
import com.talvario.ipragaz.features.home.domain.model.ProductTechnicals

/**
 * The technical specs of a product, one "name: value" row each.
 */
class TechnicalAdapter : ListAdapter<ProductTechnicals, TechnicalAdapter.TechnicalViewHolder>(TechnicalDiffCallback()) {

    class TechnicalDiffCallback : DiffUtil.ItemCallback<ProductTechnicals>() {
        /**
         * Identity is full equality, so an edited spec counts as one row removed and another
         * inserted. The contents check then runs only for equal items and always agrees.
         */
        override fun areItemsTheSame(oldItem: ProductTechnicals, newItem: ProductTechnicals) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ProductTechnicals, newItem: ProductTechnicals) = oldItem == newItem
    }

    class TechnicalViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TechnicalViewHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TechnicalViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * Null parts become empty text: with name null and value "5 kg" the row shows ": 5 kg".
         */
        holder.binding.text.text = "${item.name.orEmpty()}: ${item.value.orEmpty()}"
    }
}
