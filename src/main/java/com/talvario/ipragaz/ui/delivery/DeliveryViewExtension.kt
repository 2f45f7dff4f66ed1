/*
 * Small view and data helpers for the delivery screen. They switch a view between shown and
 * removed, enabled and disabled, and swap a text field's background between its normal and invalid
 * frame. They also build NavOptions from plain arguments, and give the order confirmation, the
 * screen binding, the analytics call and the station short aliases. Each helper only forwards to
 * the member it wraps and keeps no state of its own.
 */
package com.talvario.ipragaz.ui.delivery

import android.view.View
import android.widget.TextView
import androidx.navigation.NavOptions
import checkout.OrderConfirmation
import com.google.android.material.button.MaterialButton
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.stations.domain.model.Station
import databinding.FragmentDeliveryBinding

// The row and field states the delivery screen's handlers switch between.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE rather than INVISIBLE, so the hidden view also gives up its space in the layout.
    visibility = View.GONE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun TextView.clear() {
    // Clears only the text. Any error frame stays until hideError or resetState runs.
    text = ""
}

/**
 * Frames the field in the invalid background until hideError or resetState.
 */
fun TextView.showError() {
    setBackgroundResource(R.drawable.background_text_input_invalid)
}

fun TextView.hideError() {
    // Setting the normal background replaces the invalid one set by showError, so the two calls
    // can be made in any order and repeated.
    setBackgroundResource(R.drawable.edittext_background)
}

fun TextView.resetState() {
    // Only the background is restored. The text and the enabled state are left as they are.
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

/**
 * The screen's campaign and coupon lists under the names its setup uses.
 */
val FragmentDeliveryBinding.campaignList get() = rvCampaigns
val FragmentDeliveryBinding.couponList get() = rvCoupons

/**
 * The screen view's analytics under the name the delivery step logs it by.
 */
fun BaseFragment.Companion.trackPage(screenName: String) = logScreenView(screenName)

/**
 * The order and station buttons are the buttons themselves.
 */
fun MaterialButton.getButton() = this

/**
 * While the order is placed its button can't be pressed again.
 */
fun MaterialButton.setLoading(loading: Boolean) {
    // Enabled is the inverse of the flag: setLoading(true) disables the button and
    // setLoading(false) enables it again. Nothing else about the button changes.
    isEnabled = !loading
}

/**
 * The station's name as the station button shows it.
 */
val Station.salesPointSubTitle get() = displayName
