/*
 * Shows a list of OutSideAppModel entries as cards, each with an image, a title and an action
 * button, and hands the tapped entry to the constructor callback. Entries arrive through
 * ListAdapter.submitList. onCreateViewHolder builds each card's binding by hand from three
 * required child views, and onBindViewHolder fills those views from the entry at the bound
 * position.
 */
package com.talvario.ipragaz.ui.adapter.outsideApp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemOutSideAppBinding
import app.home.model.OutSideAppModel
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.utility.loadImageWithCache
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class OutSideAppAdapter(private val onClickOutSide: (OutSideAppModel) -> Unit) :
    ListAdapter<OutSideAppModel, OutSideAppAdapter.OutSideAppViewHolder>(OutSideAppDiffCallback()) {

    /**
     * Both checks use full equality, so an entry with any changed field is not matched to its old
     * version and is removed and re-inserted rather than updated in place.
     */
    class OutSideAppDiffCallback : DiffUtil.ItemCallback<OutSideAppModel>() {
        override fun areItemsTheSame(oldItem: OutSideAppModel, newItem: OutSideAppModel) = oldItem == newItem
        override fun areContentsTheSame(
            oldItem: OutSideAppModel,
            newItem: OutSideAppModel
        ) = oldItem == newItem
    }

    class OutSideAppViewHolder(
        val binding: ItemOutSideAppBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The card is inflated without attaching it to the parent, because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutSideAppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558556, parent, false)

        // Look up the item's child views; the last id tried is reported if one is missing
        var missingId = 2131362030
        val btnGetOrder = ViewBindings.findChildViewById<IpragazFillActiveButton>(view, 2131362030)
        if (btnGetOrder != null) {
            missingId = 2131362346
            val ivApp = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362346)
            if (ivApp != null) {
                missingId = 2131362849
                val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362849)
                if (tvTitle != null) {
                    // The layout's root view must be a MaterialCardView; any other root type makes
                    // this cast throw ClassCastException.
                    val binding = ItemOutSideAppBinding(view as MaterialCardView, btnGetOrder, ivApp, tvTitle)
                    return OutSideAppViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        /**
         * Reached only when a lookup returned null, so the message names the first required child
         * that was absent.
         */
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: OutSideAppViewHolder, position: Int) {
        val item = getItem(position)

        // Binding
        with(holder.binding) {

            loadImageWithCache(item.appImagePath, ivApp)



            tvTitle.text = item.title

            btnGetOrder.run {
                // The listener captures this entry, so a recycled holder reports whichever entry
                // it was most recently bound to.
                setOnSafeClickListener {
                    onClickOutSide(item)
                }

                text = item.buttonText
            }

        }
    }
}
