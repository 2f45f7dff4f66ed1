package com.talvario.ipragaz.ui.home.homemainpage.athome.viewmanagers

import homeitems.Brand
import homeitems.HomeItem
import homeitems.OutSideApp
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import ui.addViewWithMargins
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.DynamicBrandsView
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.DynamicOutSideAppView
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.DynamicProductsView
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.DynamicSlidersView
import com.talvario.ipragaz.utility.getDimensionPx
import sorting.HomeItemComparator

/**
 * Each home item becomes a view appended to the container; the click callbacks are public vars so
 * the owner can assign them after construction.
 */
class DynamicViews(
    homeItems: LiveData<List<HomeItem>>,
    products: LiveData<List<Product>>?,
    val fragment: BaseFragment<*, *>,
    val container: LinearLayout?
) {

    var productsView: DynamicProductsView? = null

    var onClickSliderItem: (SliderModel) -> Unit = {}

    private fun addSlidersView(sliders: HomeItem.Sliders) {
        // requireContext throws if the fragment is not attached, so views must only be built while
        // it is.
        val slidersView = fragment.requireContext().run {
            DynamicSlidersView(this)
        }
        slidersView.id = View.generateViewId()
        slidersView.setSliderItems(sliders.sliderItems)
        // The lambda reads onClickSliderItem when a click happens, not when it is set up, so a
        // callback assigned after this view is built still receives clicks.
        slidersView.onSliderItemClick = {
            onClickSliderItem(it)
        }
        val margin = fragment.getDimensionPx()
        container.addViewWithMargins(slidersView , start = margin, end = margin, bottom = margin)
    }

    var onClickProduct: (Product) -> Unit = {}
    var onClickDeleteFavorite: (Product) -> Unit = {}
    var onClickAddBasket: (Product) -> Unit = {}
    var onClickFavorite: (Product) -> Unit = {}
    var onClickShowAllProducts: () -> Unit = {}

    private fun addProductsView(homeItems: HomeItem.Products) {
        // This overwrites any earlier products view, so with several Products items only the last
        // one is tracked here.
        productsView = fragment.requireContext().run {
            DynamicProductsView(this)
        }
        productsView?.also {
            // Each view gets its own generated id so that dynamically added views do not share
            // one.
            it.id = View.generateViewId()
            it.bindProducts(homeItems.title, homeItems.products)
            it.onProductClick = {
                onClickProduct(it)
            }
            it.onAddBasketClick = {
                onClickAddBasket(it)
            }
            it.onShowAllProductsClick = {
                onClickShowAllProducts()
            }
            it.onToggleButtonClick = {
                onClickFavorite(it)
            }
            it.onDeleteFavoriteClick = {
                onClickDeleteFavorite(it)
            }
            val margin = fragment.getDimensionPx()
            container.addViewWithMargins(it, start = margin, end = margin)
        }

    }

    var onClickGetOrderOutSideApp: (OutSideApp) -> Unit = {}


    private fun addOutSideAppView(it: HomeItem.OutSideAppItem) {

        val outSideAppView = fragment.requireContext().run {
            DynamicOutSideAppView(this)
        }
        outSideAppView.id = View.generateViewId()
        outSideAppView.bindData(it) {
            onClickGetOrderOutSideApp(it)
        }
        val margin = fragment.getDimensionPx()
        container.addViewWithMargins(outSideAppView, start = margin, end = margin , bottom = margin)
    }


    var onClickBrand: (Brand) -> Unit = {}
    var onClickShowAllBrands: () -> Unit = {}

    private fun addBrandsView(it: HomeItem.Brands) {

        val brands = fragment.requireContext().run {
            DynamicBrandsView(this)
        }
        brands.id = View.generateViewId()
        brands.setBrandsData(it.title, it.brands)
        brands.onBrandClick = {
            onClickBrand(it)
        }
        brands.onShowAllBrandsClick = {
            onClickShowAllBrands()
        }

        val margin = fragment.getDimensionPx()
        container.addViewWithMargins(brands, start = margin, end = margin)
    }

    // Observers are registered after the click callbacks are set, since LiveData may deliver a value right away
    init {
        // Both observers use viewLifecycleOwner, so the fragment's view must already exist when
        // this object is built, and observation stops when that view is destroyed.
        products?.observe(fragment.viewLifecycleOwner) {
            // Only the most recently created products view is rebound, with an empty title; values
            // arriving before any Products item are dropped because productsView is still null.
            productsView?.bindProducts("", it)
        }
        homeItems.observe(fragment.viewLifecycleOwner) {
            // Every emission appends new views in comparator order after whatever the container
            // already holds; the mapped result is discarded and used only for its side effects.
            it.sortedWith(HomeItemComparator()).map {
                when (it) {
                    is HomeItem.Brands -> {
                        addBrandsView(it)
                    }

                    is HomeItem.OutSideAppItem -> {
                        addOutSideAppView(it)
                    }

                    is HomeItem.Products -> {
                        addProductsView(it)
                    }

                    is HomeItem.Sliders -> {
                        addSlidersView(it)
                    }
                }
            }
        }
    }


}
