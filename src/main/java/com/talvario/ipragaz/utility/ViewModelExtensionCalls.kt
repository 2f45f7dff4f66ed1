/*
 * Wrappers with named arguments build the basket request and forward to UserRepository's add and
 * replace calls. The Firebase logEvent wrapper swaps its arguments into name-then-bundle order.
 */
package com.talvario.ipragaz.utility

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ProductCode
import com.talvario.ipragaz.features.user.data.repository.UserRepository

// The add-to-basket steps' calls in the form they make them, on the members that do the work.

fun AddBasketRequest(quantity: Int, productCode: ProductCode) = AddBasketRequest(quantity = quantity, product = productCode)

/**
 * A null code is sent as an empty string instead of null.
 */
fun ProductCode(code: String?) = ProductCode(code = code.orEmpty())

suspend fun UserRepository.addToBasket(request: AddBasketRequest) = addProductToBasket(request)

/**
 * The basket holds another group's product: it is emptied and the product put in.
 */
suspend fun UserRepository.clearBasketAndAdd(request: AddBasketRequest) = changeEntries(request)

/**
 * Takes the bundle first and the name second, then passes them to Firebase in name-then-bundle
 * order.
 */
fun FirebaseAnalytics.logEvent(bundle: Bundle, name: String) = logEvent(name, bundle)
