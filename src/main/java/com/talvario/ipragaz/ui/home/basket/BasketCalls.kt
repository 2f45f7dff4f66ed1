/*
 * Thin forwards that let the basket page and its view model keep their own call shapes. Each one
 * renames a call, reorders its arguments, or fills a default before calling the repository,
 * component, analytics or navigation member that does the work. The request helper maps the count
 * to quantity. The product code helper turns a missing code into an empty string. The adapter
 * refresh redraws every row. None of them holds state, so they can be called in any order.
 */
package com.talvario.ipragaz.ui.home.basket

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.application.data.remote.model.request.DynamicTextRequest
import com.talvario.ipragaz.features.contactUs.data.repository.ContactUsRepositoryImpl
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ProductCode
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.ui.adapter.basket.BasketProductAdapter
import com.talvario.ipragaz.ui.components.basket.BasketComponent
import com.talvario.ipragaz.ui.components.special_product.SpecialProductInfoComponent
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener

// The calls of the basket page and its view model in the form they make them, on the members that
// do the work.

fun AddBasketRequest(number: Int, product: ProductCode) = AddBasketRequest(quantity = number, product = product)

/**
 * Passes the request together with the basket entry number, so the repository changes the count of
 * that one entry rather than adding a new one.
 */
suspend fun UserRepository.updateBasket(addBasketRequest: AddBasketRequest, entryNumber: Int) =
    updateProductCount(addBasketRequest, entryNumber)

suspend fun UserRepository.addToBasket(product: AddBasketRequest) = addProductToBasket(product)

suspend fun ContactUsRepositoryImpl.getDynamicTexts(request: DynamicTextRequest) = getContactUsMessage(request)

/**
 * The bundle-first order here differs from FirebaseAnalytics.logEvent(name, bundle), so the inner
 * call resolves to the library member and not back to this extension.
 */
fun FirebaseAnalytics.logEvent(bundle: Bundle, name: String) = logEvent(name, bundle)

/**
 * Below the minimum order amount: the amount and the basket's total.
 */
fun BasketComponent.showNotice(title: String, threshold: String, total: String, isArtemis: Boolean) =
    bindData(title, threshold, total, isArtemis)

/**
 * The basket's total; the component has no badge, so isShowBadge changes nothing.
 */
fun BasketComponent.showMessage(title: String, total: String, isShowBadge: Boolean) = bindData(title, total)

/**
 * The login click is the component's single click action, so setting it replaces any earlier
 * action.
 */
fun BasketComponent.setOnLoginListener(onClick: () -> Unit) = setClickAction(onClick)

fun SpecialProductInfoComponent.setDetail(detail: String, fragment: BaseFragment<*, *>) = setTextTitle(detail, fragment)

/**
 * The top-level function takes the view as a parameter, so the inner call resolves to the imported
 * View extension and not back to itself.
 */
fun setOnSafeClickListener(view: View, onClick: (View) -> Unit) = view.setOnSafeClickListener(onClick)

/**
 * Fills null for the utility's second parameter.
 */
fun BaseFragment<*, *>.navigateWithFadeAnimation(destination: NavDirections) = navigateWithFadeAnimation(destination, null)

/**
 * A product code; an entry with no code sends an empty one.
 */
fun ProductCode(code: String?) = ProductCode(code = code.orEmpty())

/**
 * Redraws every row, so rows whose item compares equal show the new counts too.
 */
fun BasketProductAdapter.refresh() = notifyDataSetChanged()
