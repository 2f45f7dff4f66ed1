/*
 * Adapts the calls the product detail screen makes to the functions that do the work. Each wrapper
 * reorders, renames or wraps its arguments, forwards them, returns whatever the target returns and
 * keeps no state between calls. The utility addProduct is imported as addProductOf, so the
 * extension with the same name forwards to it instead of calling itself. The updateFavorite
 * wrapper wraps onFinish in a plain lambda, which drops its nullable Unit result, and puts it
 * first to match the utility's parameter order.
 */
package com.talvario.ipragaz.ui.productdetail

import adjust.AdjustManager
import androidx.fragment.app.Fragment
import base.BaseViewModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.ui.adapter.product.ProductAdapter
import com.talvario.ipragaz.ui.components.basket.BasketComponent
import com.talvario.ipragaz.ui.components.special_product.SpecialProductInfoComponent
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.utility.addProduct as addProductOf
import com.talvario.ipragaz.utility.updateFavorite
import repository.FavoritesRepository

// The product detail's calls in the form it makes them, on the members that do the work.

fun BaseViewModel.addProduct(
    item: Product, selectedVariant: Int, basketManager: UserRepository, fragment: Fragment,
    adjustManager: AdjustManager, uxCamManager: UXCamManager, userTabManager: Boolean?,
) = addProductOf(item, selectedVariant, basketManager, fragment, adjustManager, uxCamManager, userTabManager)

/**
 * isFavorite tells whether the user may keep favourites (a member); a guest is asked to sign in
 * and onFinish runs when they accept.
 */
fun BaseViewModel.updateFavorite(
    favoritesRepository: FavoritesRepository, productId: String, isFavorite: Boolean, onFinish: () -> Unit?,
) = updateFavorite({ onFinish() }, productId, isFavorite, favoritesRepository)

/**
 * The view model's start hooks: the detail, its related products and the favourite mark are
 * loaded when the screen asks (getProductDetail), so there is nothing to start here.
 */
fun observeProductDetail(viewModel: ProductVM) {}

/**
 * Empty like observeProductDetail, so either hook can be called in any order, or not at all, with
 * no effect.
 */
fun observeFavorites(viewModel: ProductVM) {}

/**
 * The add-favourite listener becomes the adapter's toggle callback and the remove listener becomes
 * its delete callback, so whatever the adapter reports as a toggle runs the add listener.
 */
fun ProductAdapter(
    onItemClickListener: (Product) -> Unit,
    onAddBasketClickListener: (Product) -> Unit,
    onAddFavoriteClickListener: (Product) -> Unit,
    onRemoveFavoriteClickListener: (Product) -> Unit,
) = ProductAdapter(
    onClickProduct = onItemClickListener,
    onClickAddBasket = onAddBasketClickListener,
    onClickFavoriteToggle = onAddFavoriteClickListener,
    onClickDeleteFavorite = onRemoveFavoriteClickListener,
)

fun ProductVM.addBasket(data: Product, quantity: Int, context: Fragment) = addBasket(data, quantity, context)

fun ProductVM.updateProductFavorite(onLogin: () -> Unit?, code: String, isInclude: Boolean) =
    updateProductFavorite(onLogin, code, isInclude)

/**
 * The code is passed by name as productId.
 */
fun ProductVM.deleteProductFavorite(productCode: String) = deleteProductFavorite(productId = productCode)

// The basket bar and the pick-up row under the names the page binds them by.
fun BasketComponent.bindPrices(title: String?, realPrice: String, recommendedPrice: String?) =
    bindData(description = title, realPrice = realPrice, discountPrice = recommendedPrice)

fun BasketComponent.setOnAddClickListener(action: () -> Unit) = setClickAction(action)

/**
 * A null detail is passed on unchanged, with the fragment given as binder.
 */
fun SpecialProductInfoComponent.bindDescription(detail: String?, binder: BaseFragment<*, *>) = setTextTitle(detail, binder)

/**
 * The screen's name logged as a screen view.
 */
fun trackScreen(screenName: String) = BaseFragment.logScreenView(screenName)
