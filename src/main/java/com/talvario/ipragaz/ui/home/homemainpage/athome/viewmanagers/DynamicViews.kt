/*
 * Builds the home page sections inside a LinearLayout from a LiveData list of HomeItem values, and
 * forwards clicks in those sections to replaceable callback properties. Each homeItems emission
 * clears the container, sorts the items with HomeItemComparator and adds one custom view per item,
 * chosen by its subtype. Section views read the callback properties only when clicked, so a tab
 * may set them before or after construction. An optional second products stream rebinds only the
 * most recently added products view.
 */
package com.talvario.ipragaz.ui.home.homemainpage.athome.viewmanagers

import app.home.model.Brand
import app.home.model.HomeItem
import app.home.model.OutSideAppModel
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import app.ui.addViewWithMargins
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.IpragazDynamicBrands
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.IpragazOutSideApp
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.IpragazDynamicProducts
import com.talvario.ipragaz.ui.home.homemainpage.dynamicviews.IpragazDynamicSliders
import com.talvario.ipragaz.utility.getDimensionPx
import sorting.HomeItemComparator

/**
 * The init block observes with fragment.viewLifecycleOwner, which throws unless the fragment's
 * view exists, so build this only while that view is alive; the observers are removed when the
 * view is destroyed. With a null container the views are still built but never attached.
 */
class DynamicViews(
    homeItems: LiveData<List<HomeItem>>,
    products: LiveData<List<Product>>?,
    val fragment: BaseFragment<*, *>,
    val container: LinearLayout?
) {

    /**
     * Holds the last products section added. A later ProductItem replaces it, and until the first
     * one it stays null, so products emissions before then are ignored.
     */
    var productsView: IpragazDynamicProducts? = null

    // The other names the home tabs set the callbacks below by.
    var onProductClick: (Product) -> Unit by this::onClickProduct
    /**
     * This and onFavoriteClick share one target, so setting either replaces the handler for both.
     */
    var onProductFavoriteClick: (Product) -> Unit by this::onClickFavorite
    var onFavoriteClick: (Product) -> Unit by this::onClickFavorite
    var onRemoveFavoriteClick: (Product) -> Unit by this::onClickDeleteFavorite
    /**
     * Setting this sets onClickAddBasket, the handler for the products section's add-basket
     * action.
     */
    var onProductDetail: (Product) -> Unit by this::onClickAddBasket
    var onShowAllProductsClick: () -> Unit by this::onClickShowAllProducts
    /**
     * Shares its target with onShowAllProductsClick, so the last one set wins.
     */
    var onSeeAllClick: () -> Unit by this::onClickShowAllProducts
    var onSliderClick: (SliderModel) -> Unit by this::onClickSliderItem
    var onPrivilegeClick: () -> Unit by this::onClickShowAllBrands
    var onBrandClick: (Brand) -> Unit by this::onClickBrand
    var onOutSideAppClick: (OutSideAppModel) -> Unit by this::onClickGetOrderOutSideApp

    var onClickSliderItem: (SliderModel) -> Unit = {}

    private fun addSlidersView(sliders: HomeItem.SliderItem) {
        val slidersView = fragment.requireActivity().run {
            IpragazDynamicSliders(this)
        }
        slidersView.id = View.generateViewId()
        slidersView.setSliderItems(sliders.sliderModels)
        // The lambda looks up onClickSliderItem at click time, not at build time, so a handler
        // assigned later still runs.
        slidersView.onClickSliderItem = {
            onClickSliderItem(it)
        }
        val margin = fragment.getDimensionPx()
        container?.addViewWithMargins(slidersView, margin, 0, margin)
    }

    var onClickProduct: (Product) -> Unit = {}
    var onClickDeleteFavorite: (Product) -> Unit = {}
    var onClickAddBasket: (Product) -> Unit = {}
    var onClickFavorite: (Product) -> Unit = {}
    var onClickShowAllProducts: () -> Unit = {}

    private fun addProductsView(homeItems: HomeItem.ProductItem) {
        productsView = fragment.requireActivity().run {
            IpragazDynamicProducts(this)
        }
        productsView?.also {
            it.id = View.generateViewId()
            it.bindProducts(homeItems.title, homeItems.products)
            it.onClickProduct = {
                onClickProduct(it)
            }
            it.onClickAddBasket = {
                onClickAddBasket(it)
            }
            it.onClickShowAllProducts = {
                onClickShowAllProducts()
            }
            it.onClickToggleButton = {
                onClickFavorite(it)
            }
            it.onClickDeleteFavorite = {
                onClickDeleteFavorite(it)
            }
            val margin = fragment.getDimensionPx()
            // This is skipped when container is null, leaving the view unattached.
            container?.addViewWithMargins(it, margin, 0, margin)
        }

    }

    var onClickGetOrderOutSideApp: (OutSideAppModel) -> Unit = {}


    private fun addOutSideAppView(it: HomeItem.OutSideApp) {

        val outSideAppView = fragment.requireActivity().run {
            IpragazOutSideApp(this)
        }
        outSideAppView.id = View.generateViewId()
        // The view is handed the whole item and reports back the chosen OutSideAppModel.
        outSideAppView.bindData(it) {
            onClickGetOrderOutSideApp(it)
        }
        val margin = fragment.getDimensionPx()
        container?.addViewWithMargins(outSideAppView, margin, 0, margin)
    }


    var onClickBrand: (Brand) -> Unit = {}
    var onClickShowAllBrands: () -> Unit = {}

    private fun addBrandsView(it: HomeItem.BrandItem) {

        val brands = fragment.requireActivity().run {
            IpragazDynamicBrands(this)
        }
        brands.id = View.generateViewId()
        brands.setBrandsData(it.title, it.brands)
        brands.onClickBrand = {
            onClickBrand(it)
        }
        // Clicks go through this class's property, so replacing onClickShowAllBrands or
        // onPrivilegeClick later still reaches this view.
        brands.onClickShowAllBrands = {
            onClickShowAllBrands()
        }

        val margin = fragment.getDimensionPx()
        container?.addViewWithMargins(brands, margin, 0, margin)
    }

    // Observers are registered after the click callbacks are set, since LiveData may deliver a value right away
    init {
        products?.observe(fragment.viewLifecycleOwner) {
            // Rebinds the existing view in place with an empty title rather than the ProductItem's
            // title.
            productsView?.bindProducts("", it)
        }
        homeItems.observe(fragment.viewLifecycleOwner) {
            // Every emission clears the container and adds new views in comparator order; the
            // mapped result is discarded and used only for its side effects.
            container?.removeAllViews()
            // For example, a BrandItem and two ProductItems yield three views in comparator order,
            // and productsView ends as the second products view added.
            it.sortedWith(HomeItemComparator()).map {
                when (it) {
                    is HomeItem.BrandItem -> {
                        addBrandsView(it)
                    }

                    is HomeItem.OutSideApp -> {
                        addOutSideAppView(it)
                    }

                    is HomeItem.ProductItem -> {
                        addProductsView(it)
                    }

                    is HomeItem.SliderItem -> {
                        addSlidersView(it)
                    }
                }
            }
        }
    }


}
