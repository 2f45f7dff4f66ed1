/*
 * Renders product cards, each with an image, a name, a price or a struck-through price inside a
 * discount frame, at most one ticket in a nested horizontal list, and a favourite toggle. Four
 * constructor callbacks receive the product for card taps, add-to-basket, favourite toggling and
 * favourite deletion. Each callback is wrapped in a listener object created on every bind. Each
 * view holder owns one lazily created TicketAdapter that is reused whenever the holder is rebound.
 * onCreateViewHolder finds the views by hand, and onBindViewHolder fills them from the current
 * list item.
 */
package com.talvario.ipragaz.ui.adapter.product

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemProductBinding
import com.talvario.ipragaz.features.home.domain.model.Product
import ticket.TicketAdapter
import com.talvario.ipragaz.ui.components.button.IpragazOutlineActiveButton
import listener.AddBasketClickListener
import listener.DeleteFavoriteClickListener
import listener.FavoriteToggleClickListener
import listener.ProductClickListener
import util.BooleanUtils
import com.talvario.utility.loadImageWithCache
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import ui.fragment.RecyclerLayouts.setHorizontalLayout

class ProductAdapter(
    private val onClickProduct: (Product) -> Unit,
    private val onClickAddBasket: (Product) -> Unit,
    private val onClickFavoriteToggle: (Product) -> Unit,
    private val onClickDeleteFavorite: (Product) -> Unit,
) :
    ListAdapter<Product, ProductAdapter.ProductViewHolder>(ProductDiffCallback()) {

    /**
     * Both checks use full equality, so a product with any changed field, such as isFavorite, is
     * treated as a different item rather than an updated one.
     */
    class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
        override fun areContentsTheSame(
            oldItem: Product,
            newItem: Product
        ) = oldItem == newItem
    }

    class ProductViewHolder(val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first access and then kept for the holder's lifetime, so rebinding replaces
         * the ticket list but not the adapter.
         */
        val ticketAdapter by lazy { TicketAdapter() }
    }

    /**
     * Children are looked up in a fixed order, and missingId is updated before each lookup, so the
     * first absent child ends the chain and is the one named in the exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558561, parent, false)

        // Look up the item's child views; the last id tried is reported if one is missing
        var missingId = 2131362011
        val btnAddBasket = ViewBindings.findChildViewById<IpragazOutlineActiveButton>(view, 2131362011)
        if (btnAddBasket != null) {
            missingId = 2131362281
            val flDiscount = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362281)
            if (flDiscount != null) {
                missingId = 2131362377
                val ivProduct = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362377)
                if (ivProduct != null) {
                    missingId = 2131362386
                    val ivStatus = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362386)
                    if (ivStatus != null) {
                        missingId = 2131362404
                        // These three views must exist for the card to be built, but they are only
                        // checked and are not stored in the binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362404) != null) {
                            missingId = 2131362415
                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362415) != null) {
                                missingId = 2131362466
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362466) != null) {
                                    missingId = 2131362675
                                    val rvTickets = ViewBindings.findChildViewById<RecyclerView>(view, 2131362675)
                                    if (rvTickets != null) {
                                        missingId = 2131362793
                                        val btnFavorite =
                                            ViewBindings.findChildViewById<AppCompatToggleButton>(view, 2131362793)
                                        if (btnFavorite != null) {
                                            missingId = 2131362852
                                            val tvDrawPrice =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, 2131362852)
                                            if (tvDrawPrice != null) {
                                                missingId = 2131362890
                                                val tvPrice =
                                                    ViewBindings.findChildViewById<MaterialTextView>(view, 2131362890)
                                                if (tvPrice != null) {
                                                    missingId = 2131362896
                                                    val tvProductName =
                                                        ViewBindings.findChildViewById<MaterialTextView>(
                                                            view,
                                                            2131362896
                                                        )
                                                    if (tvProductName != null) {
                                                        missingId = 2131362901
                                                        val tvRecommendedPrice =
                                                            ViewBindings.findChildViewById<MaterialTextView>(
                                                                view,
                                                                2131362901
                                                            )
                                                        if (tvRecommendedPrice != null) {
                                                            // The layout's root view must be a MaterialCardView;
                                                            // any other root type makes this cast throw
                                                            // ClassCastException.
                                                            val binding = ItemProductBinding(
                                                                view as MaterialCardView,
                                                                btnAddBasket,
                                                                flDiscount,
                                                                ivProduct,
                                                                ivStatus,
                                                                rvTickets,
                                                                btnFavorite,
                                                                tvDrawPrice,
                                                                tvPrice,
                                                                tvProductName,
                                                                tvRecommendedPrice
                                                            )
                                                            return ProductViewHolder(binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup returned null; the message names the child that was absent.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {

            // Card and basket listeners are replaced on every bind, so a recycled holder passes
            // the product it currently shows.
            root.setOnClickListener(
                ProductClickListener(
                    onClickProduct,
                    item
                )
            )

            btnAddBasket.setOnClickListener(
                AddBasketClickListener(
                    onClickAddBasket,
                    item
                )
            )

            loadImageWithCache(item.productImagePath, ivProduct)

            tvProductName.text = item.productName

            // A non-empty recommendedPrice switches the card to discount mode: the discount frame
            // and the struck-through tvDrawPrice are shown and tvPrice is hidden. A null or empty
            // value shows only tvPrice. For example, recommendedPrice "120" with realPrice "150"
            // shows 150 struck through, and "120" is written to tvRecommendedPrice further down.
            item.recommendedPrice.let {
                if (!it.isNullOrEmpty()) {
                    flDiscount.visibility = View.VISIBLE
                    tvPrice.visibility = View.GONE
                    tvDrawPrice.visibility = View.VISIBLE

                    // OR-ing adds the strike-through flag while keeping the view's other paint
                    // flags.
                    tvDrawPrice.paintFlags = tvDrawPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                } else {
                    flDiscount.visibility = View.GONE
                    tvDrawPrice.visibility = View.GONE
                    tvPrice.visibility = View.VISIBLE
                }
            }

            item.productTickets.let { t ->
                if (!t.isNullOrEmpty()) {
                    rvTickets.visibility = View.VISIBLE
                    // Only the first ticket is shown, so a product with three tickets submits a
                    // one-element list. orEmpty changes nothing here because t was already checked
                    // to be non-null.
                    holder.ticketAdapter.submitList(t.orEmpty().take(1))
                    rvTickets.adapter = holder.ticketAdapter
                    // The horizontal layout manager is set on every bind that shows tickets, after
                    // the adapter has been attached.
                    rvTickets.setHorizontalLayout()
                } else {
                    rvTickets.visibility = View.GONE
                }
            }
            // Get real price
            val realPrice = item.realPrice
            // realPrice is written to both price views, so whichever one the discount check left
            // visible shows it.
            tvDrawPrice.text = realPrice
            tvPrice.text = realPrice

            // Favorite Batton
            val isFavorite = BooleanUtils.isTrue(item.isFavorite)

            // The toggle's state comes from the product on every bind, so a recycled card does not
            // keep the previous product's state. Setting isChecked does not fire the click
            // listeners attached below.
            btnFavorite.isChecked = isFavorite

            // When isShowFavorite is not true, a tap goes to FavoriteToggleClickListener.
            // Otherwise it goes to DeleteFavoriteClickListener, which also gets the delete
            // callback. Both listeners receive this holder's binding.
            if (!BooleanUtils.isTrue(item.isShowFavorite))
                btnFavorite.setOnClickListener(
                    FavoriteToggleClickListener(
                        onClickFavoriteToggle,
                        item,
                        holder.binding
                    )
                )
            else
                btnFavorite.setOnClickListener(
                    DeleteFavoriteClickListener(
                        holder.binding,
                        onClickFavoriteToggle,
                        item,
                        onClickDeleteFavorite
                    )
                )


            // Written on every bind even when the discount frame is hidden, so a null
            // recommendedPrice clears the previous product's text.
            tvRecommendedPrice.text = item.recommendedPrice

            // orEmpty guarantees that loadImageWithCache receives a non-null path when
            // productIconPath is null.
            loadImageWithCache(item.productIconPath.orEmpty(), ivStatus)
        }
    }
}
