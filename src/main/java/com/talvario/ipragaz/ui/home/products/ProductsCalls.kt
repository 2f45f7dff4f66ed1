/*
 * Forwards the product list's calls to the sort sheet, the view model and the adapter. The sheet
 * is shown under the fragment tag "sort". The paging helpers write pageNumber and sortBy directly
 * on ProductsVM, and loadProducts then fetches with those values. A new sort should reset the page
 * and set sortBy before products are loaded again.
 */
package com.talvario.ipragaz.ui.home.products

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.ui.adapter.product.ProductAdapter
import com.talvario.ipragaz.ui.home.products.model.ProductScreenType
import com.talvario.ipragaz.features.products.model.Sort
import com.talvario.ipragaz.ui.points.sortbottomsheet.SortBottomSheetDialog

// The product list's calls in the form it makes them, on the members that do the work.

fun SortBottomSheetDialog.showDialog(fragmentManager: FragmentManager) = show(fragmentManager, "sort")

/**
 * Only one sort listener is kept, so setting it again replaces the last one.
 */
fun SortBottomSheetDialog.setOnClickSort(listener: (Sort) -> Unit) = setOnSortClickListener(listener)

/**
 * The order's name shown in the sheet, and the code the search is sorted by.
 */
val Sort.label: String? get() = name

/**
 * The code sent with the product search to pick the order.
 */
val Sort.key: String? get() = code

/**
 * The products carried by the campaign screen type.
 */
val ProductScreenType.CampaignProducts.products: List<Product> get() = product

// The list's paging and sorting steps under the names the screen calls them by.
fun ProductsVM.changeResetPageNumber() {
    // 0 is the first page, so the next fetch starts the list from the top.
    pageNumber = 0
}

/**
 * Same as changeResetPageNumber: it sets the page back to 0 and does not advance it.
 */
fun ProductsVM.changePageNumber() = changeResetPageNumber()

fun ProductsVM.setSortBy(sort: String) {
    // Stored for the next getProducts call and read only then, not on its own.
    sortBy = sort
}

/**
 * With clearList true, the fetched page replaces the shown list instead of being appended to it.
 */
fun ProductsVM.loadProducts(clearList: Boolean) = getProducts(clearList)

/**
 * Loads the next page.
 */
fun ProductsVM.onPagination() = pagination()

/**
 * The amount is the number of units added, and the fragment is passed along to the view model's
 * addBasket.
 */
fun ProductsVM.addBasket(currentProduct: Product, amount: Int, fragment: Fragment) = addBasket(currentProduct, amount, fragment)

/**
 * The screen type is passed along so the view model knows which list the product belongs to.
 */
fun ProductsVM.updateProductFavorite(onSuccess: () -> Unit, code: String, isFavorite: Boolean, screenType: ProductScreenType) =
    updateProductFavorite(onSuccess, code, isFavorite, screenType)

/**
 * The screen type is passed along so the view model knows which list the product belongs to.
 */
fun ProductsVM.deleteProductFavorite(productCode: String, screenType: ProductScreenType) =
    deleteProductFavorite(productCode, screenType)

/**
 * The screen's name logged as a screen view.
 */
fun logScreen(screenName: String) = BaseFragment.logScreenView(screenName)

/**
 * Maps the screen's callback names to the adapter's parameters: select opens, add goes to the
 * basket, favourite toggles and delete removes a favourite.
 */
fun ProductAdapter(
    onItemSelected: (Product) -> Unit,
    onAddBasket: (Product) -> Unit,
    onFavorite: (Product) -> Unit,
    onDeleteFavorite: (Product) -> Unit,
) = ProductAdapter(
    onClickProduct = onItemSelected,
    onClickAddBasket = onAddBasket,
    onClickFavoriteToggle = onFavorite,
    onClickDeleteFavorite = onDeleteFavorite,
)
