/*
 * Shows a one-column list of products in one of three modes, picked from the "screenType"
 * argument: campaign products handed in directly, the user's favorites, or a paged, sortable and
 * filterable product list. onCreate starts the data load for the chosen mode, and onViewCreated
 * connects the view-model's products, filter groups and filters to the two adapters and sets the
 * empty-state text. Sort picks and filter taps go back to the view-model, which reloads the data,
 * and the observers then redraw the list. Item taps, basket adds and favorite changes are passed
 * from the product adapter to navigation or the view-model, with analytics events logged along the
 * way.
 */
package com.talvario.ipragaz.ui.home.products

import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.utility.logEvent
import com.talvario.ipragaz.features.user.domain.model.TabType
import com.talvario.ipragaz.ui.adapter.product.ProductAdapter
import com.talvario.ipragaz.ui.home.products.model.ProductScreenType
import com.talvario.ipragaz.ui.home.tab.TabFragment
import com.talvario.ipragaz.ui.points.sortbottomsheet.SortBottomSheetDialog
import com.talvario.ipragaz.utility.getTopParentFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.google.gson.Gson
import com.uxcam.UXCam
import app.ui.binding.ProductsBinding
import ui.filter.FilterAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.fragment.RecyclerLayouts
import ui.fragment.ScrollEndCallback
import com.talvario.ipragaz.features.products.model.Sort as SortOption
import app.ui.ParentIntercept

class ProductsFragment(
    private val searchQuery: String? = null,
) : HiltScreenFragment<ProductsBinding, ProductsVM>() {

    val viewModel: ProductsVM by viewModels()

    override fun getViewModelClass() = viewModel

    /**
     * Filled only by the filterGroups observer in ProductList mode. showSortDialog checks
     * isInitialized first, so a tap before the first emission does nothing.
     */
    lateinit var sorts: List<SortOption>

    /**
     * Read once from the fragment arguments on first access. It falls back to ProductList when the
     * argument is missing.
     */
    private val screenType: ProductScreenType by lazy {
        arguments?.getParcelable<ProductScreenType>("screenType")
            ?: ProductScreenType.ProductList
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) = ProductsBinding.inflate(inflater, container, attachToParent)

    /**
     * The load starts here rather than in onViewCreated, so it runs once per fragment instance and
     * not again each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (val type = screenType) {
            is ProductScreenType.CampaignProducts -> viewModel.setProducts(type.products)
            ProductScreenType.FavoriteProducts -> {
                viewModel.getFavoriteProducts()
            }

            ProductScreenType.ProductList -> {
                viewModel.changeResetPageNumber()
                // Only a blank view-model query is replaced, so a query the view-model already
                // holds is kept. A null constructor query becomes "".
                if (viewModel.searchQuery.isEmpty()) {
                    viewModel.searchQuery = searchQuery ?: ""
                }
                viewModel.loadProducts(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        setupToolbarBackButton()

        binding.ivSort.setOnClickListener {
            showSortDialog()
        }

        // Each emission is copied into a new mutable list and fully redrawn. An empty list hides
        // the RecyclerView and shows tvEmpty, whose text is set per mode below.
        viewModel.products.observe(viewLifecycleOwner) { list ->
            productAdapter.submitList(list!!.toMutableList())
            productAdapter.notifyDataSetChanged()

            if (list.isEmpty()) {
                binding.rvProducts.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.rvProducts.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }
        }

        // Logs a screen name each time tabFlow emits while the lifecycle is at least STARTED. Tabs
        // other than AT_HOME and SPECIAL_PRODUCTS log nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userTabManager.tabFlow
                .flowWithLifecycle(lifecycle)
                .collect { tab ->
                    when (tab) {
                        TabType.AT_HOME -> logScreen("Urunler_Sayfasi")

                        TabType.SPECIAL_PRODUCTS -> logScreen("Ozel_Urunler_Urunler_Sayfasi")

                        else -> {}
                    }
                }
        }

        // Campaign and favorite modes hide the sort icon and view5 and show a titled toolbar. Only
        // the product list gets pagination, filters and sorting.
        when (screenType) {
            is ProductScreenType.CampaignProducts -> {
                setupProductsGrid()

                binding.ivSort.visibility = View.GONE
                binding.view5.visibility = View.GONE

                binding.ipragazToolbar.visibility = View.VISIBLE
                binding.ipragazToolbar.setTitleText("Kampanyalı Ürünler")

                binding.tvEmpty.text = "Kampanyalı herhangi bir ürün bulunmamaktadır."
            }

            ProductScreenType.FavoriteProducts -> {
                setupProductsGrid()

                binding.ivSort.visibility = View.GONE
                binding.view5.visibility = View.GONE

                binding.ipragazToolbar.visibility = View.VISIBLE
                binding.ipragazToolbar.setTitleText("Favoriler")

                logScreen("Favorilerim_Sayfasi")

                binding.tvEmpty.text = "Favorilerinde herhangi bir ürün bulunmamaktadır."
            }

            else -> {
                binding.rvProducts.apply {
                    layoutManager = GridLayoutManager(context, 1)
                    adapter = productAdapter
                }

                // Reaching the end of the list asks the view-model for the next page. This happens
                // only in ProductList mode.
                binding.rvProducts.addOnScrollListener(ScrollEndCallback {
                    viewModel.onPagination()
                })

                RecyclerLayouts.setHorizontalLayout(binding.rvFilters)
                binding.rvFilters.isNestedScrollingEnabled = true
                binding.rvFilters.addOnItemTouchListener(ParentIntercept())
                binding.rvFilters.adapter = filterAdapter

                // An empty group list hides the sort icon. The list is still stored, so sorts is
                // initialized from then on.
                viewModel.filterGroups.observe(viewLifecycleOwner) { sortList ->

                    if (sortList.isEmpty()) {
                        binding.ivSort.visibility = View.GONE
                    }

                    sorts = sortList

                }

                // When filters are null or empty, view5 is hidden and filterAdapter keeps whatever
                // it last showed.
                viewModel.filters.observe(viewLifecycleOwner) { filters ->
                    if (!filters.isNullOrEmpty()) {
                        filterAdapter.submitList(filters)
                        filterAdapter.notifyDataSetChanged()
                    } else {
                        binding.view5.visibility = View.GONE
                    }
                }
            }
        }

        // Runs in every mode, after the observers above are registered.
        viewModel.checkProductsFavorite()

        // Waits 2000 ms and then logs whatever products holds at that moment, or an empty list if
        // nothing has arrived yet. The coroutine is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            val currentProducts = viewModel.products.value ?: emptyList()
            viewModel.uxCamManager.logProductListView(currentProducts)
        }
    }

    /**
     * Used by the campaign and favorite modes. It gives the same one-column layout as the product
     * list, but without the scroll-end listener.
     */
    private fun setupProductsGrid() {
        binding!!.rvProducts.apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = productAdapter
        }
    }

    private fun showSortDialog() {
        if (!::sorts.isInitialized) return
        val dialog = SortBottomSheetDialog.newInstance(sorts)
        dialog.showDialog(childFragmentManager)
        // Order matters: the page number changes and the sort key is set before loadProducts, so
        // the reload uses the new sort. A null label or key is sent as "".
        dialog.setOnClickSort { sort ->

            viewModel.uxCamManager.logSorting(
                screenType = "Ürünler",
                sortLabel = sort.label.orEmpty()
            )

            FirebaseAnalyticsHolder.getInstance().logEvent(
                Bundle().apply {
                    putString("label", "Ürünler")
                    putString("action", sort.label.orEmpty())
                },
                "sorting",
            )

            viewModel.changePageNumber()
            viewModel.setSortBy(sort.key.orEmpty())
            viewModel.loadProducts(true)
        }
    }

    /**
     * Built lazily on first use in onViewCreated. In ProductList mode a tap opens the detail
     * through the top parent TabFragment. The other modes navigate to the detail screen directly.
     */
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(
            onItemSelected = { item ->

                if (screenType == ProductScreenType.ProductList) {
                    (getTopParentFragment() as TabFragment).openProductDetail(item.productId)
                } else {
                    // The fade navigation passes the tapped item's productId.
                    navigateWithFadeAnimation(
                        ProductsFragmentDirections.actionToNavigationProductDetail(productId = item.productId),
                        null
                    )
                }

                val params = HashMap<String, Any>()
                params["label"] = "Ürünler"
                params["label"] = "Ürünler"
                params["item_list_id"] = "product_detail"
                params["item_list_name"] = "pdd_2"
                params["items"] = Gson().toJson(item)
                UXCam.logEvent("select_item", params)
            },
            onAddBasket = { selectedItem ->
                viewModel.addBasket(
                    currentProduct = selectedItem,
                    amount = 1,
                    fragment = this@ProductsFragment,
                )
            },
            onFavorite = { item ->
                viewModel.updateProductFavorite(
                    onSuccess = {
                        (getTopParentFragment() as TabFragment).reloadTab()
                    },
                    code = item.productId,
                    isFavorite = item.isShowFavorite == true,
                    screenType
                )
            },
            onDeleteFavorite = { item ->
                viewModel.deleteProductFavorite(
                    productCode = item.productId,
                    screenType
                )
            },
        )
    }

    /**
     * A filter tap logs to UXCam and Firebase using the filter title ("" when null), then passes
     * the item to handleFilterClick.
     */
    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter { item ->
            viewModel.uxCamManager.logAltKategori(
                screenType = "Ürünler",
                actionName = item.filterTitle.orEmpty(),
            )

            FirebaseAnalyticsHolder.getInstance().logEvent(
                Bundle().apply {
                    putString("label", "Ürünler")
                    putString("action", item.filterTitle.orEmpty())
                },
                "alt_kategori",
            )

            viewModel.handleFilterClick(item)
        }
    }
}
