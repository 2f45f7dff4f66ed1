package com.talvario.ipragaz.ui.delivery

import android.view.View
import android.widget.TextView
import androidx.navigation.NavOptions
import checkout.OrderConfirmation
import com.talvario.ipragaz.R

// The row and field states the delivery screen's handlers switch between.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun TextView.clear() {
    text = ""
}

/**
 * Frames the field in the invalid background until hideError or resetState.
 */
fun TextView.showError() {
    setBackgroundResource(R.drawable.background_text_input_invalid)
}

fun TextView.hideError() {
    setBackgroundResource(R.drawable.edittext_background)
}

fun TextView.resetState() {
    hideError()
}

/**
 * The field's starting state.
 */
fun TextView.setup() = resetState()

/**
 * Navigation options in the order the navigation library keeps them.
 */
fun NavOptions(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setRestoreState(restoreState)
    .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
    .setEnterAnim(enterAnim)
    .setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim)
    .setPopExitAnim(popExitAnim)
    .build()

/**
 * The placed order's code, empty while the order waits for its online payment.
 */
val OrderConfirmation.orderId: String get() = code

/**
 * The page the order is paid on, empty when it is paid at the door.
 */
val OrderConfirmation.paymentLink: String? get() = redirectUrl
