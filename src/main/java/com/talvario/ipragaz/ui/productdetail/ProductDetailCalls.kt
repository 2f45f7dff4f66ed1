package com.talvario.ipragaz.ui.productdetail

import adjust.AdjustManager
import androidx.fragment.app.Fragment
import base.BaseViewModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.ui.adapter.SliderAdapter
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

fun SliderAdapter(onItemClickListener: (SliderModel) -> Unit) = SliderAdapter(onClickSlider = onItemClickListener)

/**
 * The view model's start hooks: the detail, its related products and the favourite mark are
 * loaded when the screen asks (getProductDetail), so there is nothing to start here.
 */
fun observeProductDetail(viewModel: ProductVM) {}

fun observeFavorites(viewModel: ProductVM) {}
