/*
 * Forwards the special products tab's calls to the view model, repository, dialog helpers and
 * permission requester. It maps parameters between named and positional forms, and it reads
 * OutSideAppModel fields under the names the tab uses. Every helper is stateless.
 */
package com.talvario.ipragaz.ui.home.homemainpage.specialproducts

import androidx.lifecycle.LiveData
import android.widget.LinearLayout
import app.domain.ApplicationRepository
import app.home.model.HomeItem
import app.home.model.OutSideAppModel
import app.repository.ApplicationRepositoryHolder
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.ui.home.homemainpage.athome.viewmanagers.DynamicViews
import com.talvario.ipragaz.utility.showChooseDialog
import com.talvario.ipragaz.utility.showInfoDialog
import dialog.DialogContent
import ui.fragment.PermissionRequester

// The special products tab's calls in the form it makes them, on the members that do the work.

/**
 * The view model's start hooks: its items and order card are loaded by its own init, so there is
 * nothing more to start here.
 */
fun setupViewModel(viewModel: SpecialProductsVM) {}

/**
 * Empty for the same reason as setupViewModel.
 */
fun prepareViewModel(viewModel: SpecialProductsVM) {}

/**
 * The repository held by the holder, read on each call.
 */
fun ApplicationRepositoryHolder.getRepo() = repository

/**
 * The special products page's items (its CMS page).
 */
fun ApplicationRepository.getHomeItems() = specialProductItemsFlow

/**
 * Forwards the same three arguments in the same order.
 */
fun SpecialProductsVM.updateProductFavorite(dismissAction: () -> Unit, code: String, isShowFavorite: Boolean) =
    updateProductFavorite(dismissAction, code, isShowFavorite)

/**
 * The product code goes in as the view model's productId.
 */
fun SpecialProductsVM.deleteProductFavorite(productCode: String) = deleteProductFavorite(productId = productCode)

/**
 * A null container or product list passes through unchanged.
 */
fun DynamicViews(items: LiveData<List<HomeItem>>, popularProducts: LiveData<List<Product>>?, fragment: BaseFragment<*, *>, container: LinearLayout?) =
    DynamicViews(homeItems = items, products = popularProducts, fragment = fragment, container = container)

/**
 * The outside app's title, shown as the brand name.
 */
val OutSideAppModel.brandName: String get() = title

/**
 * The app link that the tab opens for the brand.
 */
val OutSideAppModel.url: String get() = appLink

/**
 * The dialog goes in as the utility's content argument.
 */
fun BaseFragment<*, *>.showChooseDialog(dialog: DialogContent.Choose) = showChooseDialog(content = dialog)

/**
 * The dialog goes in as the utility's content argument.
 */
fun BaseFragment<*, *>.showInfoDialog(dialog: DialogContent.Info) = showInfoDialog(content = dialog)

/**
 * Wraps the single permission in a one-element array, so the callback reports the result for that
 * one permission.
 */
fun PermissionRequester.requestPermission(permission: String, callback: (PermissionRequester.PermissionResult) -> Unit) =
    requestPermissions(arrayOf(permission), callback)
