/*
 * Forwards the at-home tab's calls. The favourite helper is imported as updateFavoriteOf so that
 * the extension of the same name calls the utility and not itself.
 */
package com.talvario.ipragaz.ui.home.homemainpage.athome

import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.utility.updateFavorite as updateFavoriteOf
import repository.FavoritesRepository

// The home page's at-home tab calls in the form it makes them, on the members that do the work.

/**
 * The view model's start hooks: its home items come from the home page's CMS pages that the home
 * view model loads, so there is nothing more to start here.
 */
fun initViewModel(viewModel: AtHomeVM) {}

/**
 * Empty for the same reason as initViewModel.
 */
fun setUpViewModel(viewModel: AtHomeVM) {}

/**
 * Sends the order code so that order's products go into the basket again.
 */
suspend fun UserRepository.reorder(reorderOrderCode: String) = addReorder(reorderOrderCode)

/**
 * addFavorite tells whether the user may keep favourites (a member); a guest is asked to sign in
 * and onSuccess runs when they accept.
 */
fun BaseViewModel.updateFavorite(
    onSuccess: () -> Unit, productId: String, addFavorite: Boolean, favoriteRepo: FavoritesRepository,
) = updateFavoriteOf(onSuccess, productId, addFavorite, favoriteRepo)
